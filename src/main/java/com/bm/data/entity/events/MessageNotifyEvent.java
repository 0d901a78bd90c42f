/*
 * Event pairing a TalkMessage with an extra custom message string, both public and set by the
 * constructor.
 */
package com.bm.data.entity.events;

import com.bm.data.entity.TalkMessage;

/**
 * 消息通知
 */
public class MessageNotifyEvent {

    public TalkMessage msg;
    public String customMessage;

    public MessageNotifyEvent(TalkMessage msg, String customMessage) {
        super();
        this.msg = msg;
        this.customMessage = customMessage;
    }

}
