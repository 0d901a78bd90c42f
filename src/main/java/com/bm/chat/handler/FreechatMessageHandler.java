/*
 * Recognizes talk messages whose user data is a JSON object with type freechat. It saves them in
 * the local store and posts the received ones on the default EventBus. The handler chain calls
 * handle, which tests the payload. storeMessage then writes the message, and postEvent parses the
 * payload a second time to read username and avatar.
 */
package com.bm.chat.handler;

import android.content.Context;
import android.util.Log;

import com.bm.data.typetoken.MapResponseParser;
import com.bm.common.Debugger;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.FreechatMessage;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.TalkMessage.MessageDirection;
import com.bm.util.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class FreechatMessageHandler implements MessageHandler {
    private static final String TAG = "FreechatMessageHandler";
    private static final String TYPE_KEY = "type";
    private static final String USERNAME_KEY = "username";
    private static final String AVATAR_KEY = "avatar";

    /**
     * Fetched from the context when the first message is stored, and reused after that.
     */
    private LocalDataManager messageStore;

    @Override
    public boolean handle(Context context, TalkMessage message) {
        String payload = message.getUserData();
        Debugger.print(TAG, "msg userdata:" + payload, Log.INFO);
        // The empty check runs first, so isFreechatPayload never gets a null string. Returning
        // true tells the chain the message is consumed.
        if(!AppUtils.isEmptyOrNull(payload) && isFreechatPayload(payload)){
            storeMessage(context, message);
            return true;
        }
        return false;
    }

    private void storeMessage(Context context, TalkMessage message) {
        Debugger.verbose("TalkMessage id:" + message.getId());
        ensureStore(context);
        // Messages are keyed by id. An unseen id is inserted and a repeated one overwrites the
        // stored copy, so a redelivered message adds no new row.
        if(!messageStore.messageExists(message.getId()))
            messageStore.addMessage(message);
        else
            messageStore.updateMessage(message);
        // Only incoming messages produce an event; sent ones are stored without one.
        if (message.direction == MessageDirection.RECEIVE)
            postEvent(message);
    }

    private void postEvent(TalkMessage message) {
        MapResponseParser parser = new MapResponseParser();
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) parser.parseObject(message.getUserData(), true);
        // If the payload lacks username or avatar, that field is null in the event.
        EventBus.getDefault().post(new FreechatMessage(message, (String)data.get(USERNAME_KEY), (String)data.get(AVATAR_KEY)));
    }

    private void ensureStore(Context context) {
        if (messageStore == null)
            messageStore = LocalDataManager.getInstance(context);
    }

    private boolean isFreechatPayload(final String body) {
        if (isJsonObject(body)) {
            MapResponseParser parser = new MapResponseParser();
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) parser.parseObject(body, true);
            if(data != null && data.containsKey(TYPE_KEY))
                return "freechat".equals((String) data.get(TYPE_KEY));
        }
        return false;
    }

    private boolean isJsonObject(String body) {
        // Only the first and last characters are checked, so {} passes while a payload with a
        // leading space fails.
        return body.startsWith("{") && body.endsWith("}");
    }
}
