/*
 * Receives chat messages pushed by the SDK, converts each one to a TalkMessage, then stores and
 * broadcasts it. OnReceivedMessage and onReceiveOfflineMessage both lead into
 * processIncomingMessage. That method gives a missing id a generated one, converts the message
 * (setting local cache paths and starting media downloads) and offers it to MessageHandlerChain.
 * If no handler claims it, the message is stored, recorded as a recent contact and posted on
 * EventBus, and a notify event follows when asked. A sender missing from the contact list starts a
 * contact sync through ContactUpdateMapper and ContactChangedAction. getInstance(Context) must set
 * the shared statics before any callback arrives.
 */
package com.bm.chat.events;

import android.content.Context;
import android.util.Log;

import com.bm.common.Constants;
import com.bm.common.Debugger;
import com.bm.chat.adapter.ChatReceiveAdapter;
import com.bm.chat.handler.MessageHandlerChain;
import com.bm.network.RemoteDataManager;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.events.ContactChangedEvent;
import com.bm.data.entity.events.MessageNotifyEvent;
import com.bm.f.filter.MessageFilterChain;
import com.bm.util.AppUtils;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import org.apache.http.util.TextUtils;

import rx.Observable;
import rx.functions.Actions;

public class IncomingMessageHandler extends ChatReceiveAdapter {

    private static final String TAG = "ReceiveEvents";
    /**
     * Holds the context from the latest getInstance call. Each call replaces it, and it is passed
     * to MessageHandlerChain.
     */
    private static Context context;
    private static final IncomingMessageHandler INSTANCE = new IncomingMessageHandler();
    /**
     * Package-visible so that MediaDownloadListener can update a stored message when its download
     * finishes.
     */
    static LocalDataManager messageStore;
    private static RemoteDataManager contactManager;
    private static MessageFilterChain messageFilter;

    /**
     * Each dependency is created only on the first call, and later calls only replace the context.
     * This must run before any receive callback, because processIncomingMessage uses these statics
     * directly.
     */
    public static IncomingMessageHandler getInstance(Context context) {
        IncomingMessageHandler.context = context;
        if (messageStore == null) {
            messageStore = LocalDataManager.getInstance(IncomingMessageHandler.context);
        }
        if (contactManager == null) {
            contactManager = RemoteDataManager.getInstance(IncomingMessageHandler.context);
        }

        if (messageFilter == null) {
            messageFilter = MessageFilterChain.getInstance(IncomingMessageHandler.context);
        }
        return INSTANCE;
    }






    /**
     * 接收到的消息回调接口
     *
     * @param msg
     */
    @Override
    public void OnReceivedMessage(ECMessage msg) {
        super.OnReceivedMessage(msg);
        Debugger.verbose("MessageService 接收到新消息-----------------------");
        // Live messages always ask for a notification, with no custom text.
        processIncomingMessage(msg, true);
    }




    /**
     * params[0], if present, becomes the notification text, and any further entries are ignored. A
     * null message does nothing. Exceptions after conversion are caught and printed, so one
     * failing message does not stop an offline batch.
     */
    private void processIncomingMessage(ECMessage receivedMessage, boolean enableNotify, String... params) {
        if (receivedMessage != null) {
            TalkMessage message;
            Debugger.verbose("ECMessage id:" + receivedMessage.getMsgId());
            // A message without an id gets a generated UUID, so the exists check here and the
            // later download update have an id to match on.
            if(AppUtils.isEmptyOrNull(receivedMessage.getMsgId())){
                receivedMessage.setMsgId(AppUtils.generateUuid());
            }
            Debugger.verbose("ECMessage id:" + receivedMessage.getMsgId());
            message = convertMessage(receivedMessage);
            try {
                if (message != null) {
                    if(MessageHandlerChain.getInstance().handle(context,message)){
                        // A handler that claims the message ends processing here: the message is
                        // not stored, posted or notified.
                        return;
                    }
                    Debugger.verbose("TalkMessage id:" + message.getId());
                    // Insert-or-update keeps a repeated delivery of the same id from adding a
                    // second record.
                    if (!messageStore.messageExists(message.getId())) {
                        messageStore.addMessage(message);
                    } else {
                        messageStore.updateMessage(message);
                    }
                    // The sender is the recent contact because the message is incoming.
                    messageStore.addRecentContact(message.getFrom(), message.getId(), message.getTo(),message.getDate());
                    EventBus.getDefault().post(message);

                    //检查联系人是否在本地通讯录中存在
                    String contactNum = message.getFrom();
                    // A null result means the sender is not in the local contact list.
                    if (null == messageStore.inContactList(contactNum)) {
                        Debugger.verbose(String.format("发现联系人[%s]不存在,请求联系人.", contactNum));
                        fetchContact(contactNum);
                    }
                    if (enableNotify) {
                        String notifyText = null; //提示信息，一般为更新摘要
                        if (!AppUtils.isArrayEmpty(params)) {
                            notifyText = params[0];
                        }
                        EventBus.getDefault().post(new MessageNotifyEvent(message, notifyText));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    protected void fetchContact(String contactId) {
        // The sync runs through AppUtils.applyIoSchedulers. On success the status text is logged
        // and a ContactChangedEvent is posted; errors go to an empty action and are dropped.
        AppUtils.applyIoSchedulers(Observable.just(contactId).map(ContactUpdateMapper.create(contactId))).subscribe(ContactChangedAction.getInstance(), Actions.empty());
    }

    /**
     * Called from ContactUpdateMapper, and personId is not used. The returned text is what
     * ContactChangedAction logs.
     */
    static String finishContactSync(String contactId, String personId) {
        contactManager.syncFriendsOf(contactId);
        return "更新联系人完成";
    }

    static void notifyContactChanged(String msg) {
        Debugger.info(TAG, msg);
        EventBus.getDefault().post(new ContactChangedEvent());
    }

    /**
     * Only the last path segment of the SDK file name is kept, so "a/b/c.amr" for a voice message
     * gives AUDIO_CACHE_DIR + "/c.amr". An empty name, ".", or ".." returns null.
     */
    private String resolveLocalPath(String fileName, TalkMessage.MessageType messageType) {
        String localPath = null;
        if (!TextUtils.isEmpty(fileName)) {
            fileName = new File(fileName).getName();
        }
        if (!TextUtils.isEmpty(fileName) && !".".equals(fileName) && !"..".equals(fileName)) {
            // FILE and any other type fall through to the general cache directory.
            switch (messageType) {
                case VOICE:
                    localPath = Constants.AUDIO_CACHE_DIR + "/" + fileName;
                    break;
                case IMAGE:
                    localPath = Constants.IMAGE_CACHE_DIR + "/" + fileName;
                    break;
                case VIDEO:
                    localPath = Constants.VIDEO_CACHE_DIR + "/" + fileName;
                    break;
                default:
                    localPath = Constants.CACHE_DIR + "/" + fileName;
                    break;
            }
        }
        return localPath;
    }

    @Override
    public void onReceiveOfflineMessage(List<ECMessage> msgs) {
        super.onReceiveOfflineMessage(msgs);
        Debugger.print(TAG, "MessageService 处理离线消息-----------------------", Log.INFO);
        // Only the last message in a batch notifies, and its text counts the batch. With 3
        // messages, the first two are stored silently and the third posts "您有3条离线消息，请注意查收。".
        if (!AppUtils.isCollectionEmpty(msgs)) {
            int size = msgs.size();
            ECMessage receivedMessage;
            for (int i = 0; i < size; i++) {
                receivedMessage = msgs.get(i);
                if (i == size - 1) {
                    processIncomingMessage(receivedMessage, true, String.format("您有%d条离线消息，请注意查收。", size));
                } else {
                    processIncomingMessage(receivedMessage, false);
                }
            }

        }
    }

    /**
     * Returns null only for a text message that the filter accepts, which drops that message.
     * Every other type is converted; media types first get their local path set and a download
     * started.
     */
    private TalkMessage convertMessage(ECMessage m) {
        AppUtils.logObject(m);
        ECMessageBody msgBody = m.getBody();

        switch (m.getType()) {
            case TXT:  //收到文本消息
                if (messageFilter.accept(m)) {
                    return null;
                }
                break;
            case VOICE: //收到语音消息
                ECVoiceMessageBody voiceBody = (ECVoiceMessageBody) msgBody;
                String voiceurl = resolveLocalPath(voiceBody.getFileName(), TalkMessage.MessageType.VOICE);
                Debugger.verbose("voiceurl:" + voiceurl);
                // The local path is set before downloadMedia, so the returned TalkMessage and the
                // later download update both carry it.
                voiceBody.setLocalUrl(voiceurl);
                downloadMedia(m);
                break;
            case IMAGE: //收到图片消息

                ECImageMessageBody imageBody = (ECImageMessageBody) msgBody;
                imageBody.setLocalUrl(resolveLocalPath(imageBody.getFileName(), TalkMessage.MessageType.IMAGE));
                downloadMedia(m);
                break;
            case VIDEO: //收到视频文件消息
                ECFileMessageBody videoBody = (ECFileMessageBody) msgBody;
                videoBody.setLocalUrl(resolveLocalPath(videoBody.getFileName(), TalkMessage.MessageType.VIDEO));
                downloadMedia(m);
                break;
            // The location text is read but nothing changes, so the message converts as it
            // arrived.
            case LOCATION: // 收到位置消息
                ECTextMessageBody locationBody = (ECTextMessageBody) msgBody;
                String location = locationBody.getMessage();
                break;

            case FILE:  //收到其他文件消息
                ECFileMessageBody fileBody = (ECFileMessageBody) msgBody;
                fileBody.setLocalUrl(resolveLocalPath(fileBody.getFileName(), TalkMessage.MessageType.FILE));
                downloadMedia(m);
                break;
        }

        return TalkMessage.convertFrom(m);

    }

    /**
     * Called only from the media cases of convertMessage, whose bodies are file bodies, so the
     * cast holds.
     */
    private void downloadMedia(ECMessage m) {
        Debugger.verbose("下载:" + ((ECFileMessageBody) m.getBody()).getLocalUrl());
        Debugger.verbose("下载:" + AppUtils.toJson2(m));

        // The download finishes asynchronously in MediaDownloadListener, which overwrites the
        // stored record for this message id.
        ECDevice.getECChatManager().downloadMediaMessage(m, new MediaDownloadListener(this));
    }



}
