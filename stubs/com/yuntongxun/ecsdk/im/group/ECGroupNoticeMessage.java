/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk.im.group;

/** A group notice as the receive listener would get it; the relay has no groups. */
public class ECGroupNoticeMessage {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }
}
