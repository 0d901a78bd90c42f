/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk.im;

/** A notice about a message (such as a recall), as the receive listener would get it; the relay sends none. */
public class ECMessageNotify {
    private String msgId;
    private String notifyType;
    private String dateCreated;

    public String getMsgId() {
        return msgId;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getDateCreated() {
        return dateCreated;
    }
}
