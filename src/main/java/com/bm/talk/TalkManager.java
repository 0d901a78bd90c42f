/*
 * Sends chat messages through the ECDevice SDK, plays a message's local attachment file, and looks
 * up a user's online state. Every send ends in sendECMessage, which hands ChatEventManager's
 * instance to the SDK as the completion callback and returns the message id at once; delivery
 * results arrive later through ChatEventManager listeners. Playback keeps one static player plus
 * the current callback and message id, which PlayCompleteListener reads when the player finishes.
 * User-state queries wrap an RxProperty in a UserStateListener, and the answer comes back to
 * onUserStateResult.
 */
package com.bm.talk;

import android.content.Context;

import com.app.BaseApplication;
import com.bm.chat.events.ChatEventManager;
import com.bm.typetoken.message.ECFileMessageBodyTypes;
import com.bm.common.Debugger;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.events.DownloadFileEvent;
import com.bm.ui.util.player.IPlayer;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxProperty;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECUserState;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Map;

import org.apache.http.util.TextUtils;

public class TalkManager {

    /**
     * Keeps the first non-null Context passed to getInstance. Later calls never replace it.
     */
    private static Context context = null;
    private static TalkManager instance = new TalkManager();

    private TalkManager() {
    }

    public static TalkManager getInstance(Context context) {
        if (TalkManager.context == null) {
            TalkManager.context = context;
        }
        return instance;
    }

    private static final String TAG = "TalkManager";

    /**
     * Holds the most recently started player. isPlaying and playMessage consult it to refuse
     * overlapping playback.
     */
    private static IPlayer player = null;
    private PlayCompleteListener playCompleteListener = new PlayCompleteListener();

    /**
     * Package-visible so PlayCompleteListener can read them. Each successful playMessage
     * overwrites both.
     */
    static PlayCallback currentCallback = null;
    static String currentMessageId = null;

    public static boolean isPlaying() {
        return player != null ? player.isPlaying() : false;
    }

    /**
     * Writes the SDK message id back into message. The id is null when the SDK is not initialized.
     */
    public String sendTalkMessage(TalkMessage message, String to, String appId) {
        String messageId = sendText(message.getContent(), to, appId);
        Debugger.verbose("发送文本消息,id:" + messageId);
        message.setId(messageId);
        return messageId;
    }

    /**
     * Returns null without sending if ECDevice is not initialized.
     */
    public String sendText(String content, String to, String appId) {
        Debugger.verbose("to:" + to);
        if (!ECDevice.isInitialized()) {
            return null;
        }
        TalkMessage m = TalkMessage.buildTextMessage(content, to, appId);
        return sendMessage2(m);
    }

    /**
     * Returns the id as soon as the send is handed to the SDK. Success or failure is reported
     * later to ChatEventManager's listeners.
     */
    private String sendECMessage(ECMessage msg) {
        Debugger.verbose("发送消息:" + msg.getBody());
        Debugger.verbose("发送消息-from:" + msg.getForm() + "  to:" + msg.getTo());
        ECDevice.getECChatManager().sendMessage(msg, ChatEventManager.getInstance());
        return msg.getMsgId();
    }

    /**
     * The message content is a local file path. The method returns null without sending if the SDK
     * is not initialized or that file does not exist.
     */
    public String sendAttachment(TalkMessage message, String to, Map<String, Object> attrs, String appId) {
        String messageId = null;
        Debugger.verbose("to:" + to);
        if (!ECDevice.isInitialized()) {
            return messageId;
        }
        // 待发送附件
        String attachUrl = message.getContent();
        File file = new File(attachUrl);
        if (!file.exists()) {
            // 附件不存在，则不发送
            Debugger.print(TAG, "待发送附件不存在:" + attachUrl, 4);
            return messageId;
        }
        ECMessage m = TalkMessage.buildAttachMessage(file, message.getType(), to, attrs, appId);
        messageId = sendECMessage(m);
        Debugger.verbose("发送附件消息,id:" + messageId);
        // Replaces the TalkMessage body with the JSON of the built SDK body so its fields can be
        // parsed back, as playMessage does.
        message.setBody(AppUtils.toJson2(m.getBody()));
        message.setId(messageId);
        return messageId;
    }

    /**
     * Checks run in order: a busy player, an unplayable message, then a missing local file. Each
     * reports onPlayError to a non-null callback and returns.
     */
    public void playMessage(TalkMessage message, final boolean readStatus, final PlayCallback playCallback) {
        if (player != null && player.isPlaying()) {
            if (playCallback != null) {
                playCallback.onPlayError(message.getId(), "正在播放,请稍候");
            }
            return;
        }
        if (!message.isPlayable()) {
            if (playCallback != null) {
                playCallback.onPlayError(message.getId(), "无法播放的消息");
            }
            return;
        }

        // Reads the local path back out of the stored JSON body.
        String filePath = new ECFileMessageBodyTypes().parseBody(message.getBody(), Boolean.valueOf(true))
                .getLocalUrl();
        // An empty path or a missing file counts as not yet downloaded.
        if (TextUtils.isEmpty(filePath) || !(new File(filePath).exists())) {
            // 文件不存在
            if (playCallback != null) {
                // The download request is posted only when a callback was supplied, so passing
                // null skips it.
                EventBus.getDefault().post(new DownloadFileEvent(message));
                playCallback.onPlayError(message.getId(), "文件尚未缓冲完毕");
            }
            return;
        }
        // Stored before playback starts so the completion listener finds the right callback and
        // id.
        currentCallback = playCallback;
        currentMessageId = message.getId();
        // The player is chosen per file path, and the new player replaces the static reference.
        player = BaseApplication.getInstance().getPlayerSelector()
                .getSurpportPlayer(filePath);
        player.setOnPlayComplatedListener(playCompleteListener);
        player.playUrl(filePath);

    }

    public String sendMessage2(TalkMessage msg) {
        ECMessage bean = TalkMessage.toECMessage(msg);
        return sendECMessage(bean);
    }

    public void queryUserState(RxProperty<String> property, String userId) {
        ECDevice.getUserState(toAccountId(userId), UserStateListener.create(property));
    }

    /**
     * Adds the "a_" prefix once. For example, "123" becomes "a_123", while "a_123" stays as it is.
     * Values that AppUtils.hasText rejects pass through unchanged.
     */
    private String toAccountId(String userId) {

        if (AppUtils.hasText(userId) && !userId.startsWith("a_")) {
            userId = "a_" + userId;
        }
        return userId;
    }

    /**
     * error must be non-null because it is logged first. The property is updated only when
     * errorCode is 200 and state is present; otherwise it keeps its old value.
     */
    static void onUserStateResult(RxProperty property, ECError error, ECUserState state) {
        Debugger.verbose(String.format("getUserState: %d/%s  state: %s",
                error.errorCode, error.errorMsg, state));

        if (error.errorCode != 200 || state == null) {
            return;
        }
        // An offline user gets this default text. An online one gets the device-type name and
        // network-type name joined by "-".
        String status = "对方不在线";
        if (state.isOnline()) {
            String deviceType = AppUtils.getDeviceTypeName(state.getDeviceType());
            String networkType = AppUtils.getNetworkTypeName(state.getNetworkType());
            status = deviceType + "-" + networkType;
        }

        property.set(status);
    }
}
