/*
 * Event wrapping one TalkMessage. Unlike the other message events here, the field is private and
 * is accessed through getMsg and setMsg.
 */
package com.bm.data.entity.events;

import com.bm.data.entity.TalkMessage;

/**
 * 消息下载完毕
 */
public class MessageDownloadedEvent {

    private TalkMessage msg;

    public MessageDownloadedEvent(TalkMessage msg) {
        super();
        this.msg = msg;
    }

    public TalkMessage getMsg() {
        return msg;
    }

    public void setMsg(TalkMessage msg) {
        this.msg = msg;
    }

}
