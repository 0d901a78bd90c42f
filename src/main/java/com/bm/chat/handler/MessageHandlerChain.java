/*
 * Runs a talk message through a fixed list of handlers held by one singleton, and stops at the
 * first handler that claims it.
 */
package com.bm.chat.handler;

import android.content.Context;

import com.bm.data.entity.TalkMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageHandlerChain implements MessageHandler {
    private static final MessageHandlerChain INSTANCE = new MessageHandlerChain();
    private static final List<MessageHandler> handlers = new ArrayList<MessageHandler>();

    static {
        handlers.add(new FreechatMessageHandler());
    }

    private MessageHandlerChain(){}

    public static MessageHandlerChain getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean handle(Context context, TalkMessage message) {
        // Handlers are tried in the order they were added. If none returns true, the result is
        // false and the message counts as unhandled.
        for(MessageHandler handler : handlers){
            if(handler.handle(context, message))
                return true;
        }
        return false;
    }
}
