/*
 * Handles the SDK's send-completion callback for outgoing messages. Text messages that match the
 * friend-relationship pattern are ignored. Any other message is converted and offered to
 * MessageHandlerChain. If no handler claims it, the message is updated in the local store and
 * recorded as a recent contact keyed by the recipient. In both cases the converted message is
 * posted on EventBus, and getInstance(Context) must run first to set the context and store.
 */
package com.bm.chat.events;

import android.content.Context;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.chat.adapter.ChatManagerAdapter;
import com.bm.chat.handler.MessageHandlerChain;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.TalkMessage;
import com.bm.util.AppUtils;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import de.greenrobot.event.EventBus;

/**
 * 云通讯回调事件的Handler.
 */
public class SendEventHandler extends ChatManagerAdapter {
    private static final String TAG = "SendEvents";
    private static Context context;
    private static final SendEventHandler INSTANCE = new SendEventHandler();


    private SendEventHandler() {
    }

    /**
     * Unlike IncomingMessageHandler, this fetches the store again on every call.
     */
    public static SendEventHandler getInstance(Context context) {
        SendEventHandler.context = context;
        messageStore = LocalDataManager.getInstance(SendEventHandler.context);
        return INSTANCE;
    }


    @Override
    public void onSendMessageComplete(ECError error, ECMessage msg) {
        try {
            if (msg != null) {
                Debugger.verbose("发送消息回调，msgId:" + msg.getMsgId());
                // Text matching AppUtils.matchesChatMessage counts as a friend-relationship
                // message and is neither stored nor posted.
                if (msg.getType() == ECMessage.Type.TXT && AppUtils.matchesChatMessage(((ECTextMessageBody) msg.getBody()).getMessage())) {
                    Debugger.verbose("好友关系消息---------------------");
                    return;
                }
                TalkMessage message = TalkMessage.convertFrom(msg);
                // A claimed message is still posted so views refresh, but the store is left
                // untouched.
                if (MessageHandlerChain.getInstance().handle(context, message)) {
                    EventBus.getDefault().post(message);
                    return;
                }

                Debugger.verbose("更新消息---------------------");
                messageStore.updateMessage(message);
                // The recipient is the recent contact here, the reverse of the incoming path.
                messageStore.addRecentContact(message.getTo(), message.getId(), message.getFrom(), message.getDate());
                EventBus.getDefault().post(message);
            } else {
                Debugger.print(TAG, "SendMessageCompleted, but the received msg is null", Log.INFO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Set by getInstance and shared by every callback.
     */
    private static LocalDataManager messageStore;
}
