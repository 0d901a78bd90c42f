/*
 * One step of message processing; it returns true when it has consumed the message.
 */
package com.bm.chat.handler;

import android.content.Context;

import com.bm.data.entity.TalkMessage;

public interface MessageHandler {
    public boolean handle(Context context, TalkMessage message);
}
