/*
 * Bean that wires up chat message handling and reacts to friendship and file-download events.
 * start installs the incoming and outgoing message listeners and subscribes to the default
 * EventBus. stop only unsubscribes and leaves those listeners installed. Friendship messages are
 * either stored locally and announced as events, or they trigger a background contact sync.
 * Download events start a media download through the SDK chat manager.
 */
package com.bm.service;

import android.content.Context;

import com.app.BaseApplication;
import com.bm.common.Debugger;
import com.bm.network.RemoteDataManager;
import com.bm.chat.events.ChatEventManager;
import com.bm.chat.events.IncomingMessageHandler;
import com.bm.chat.events.ReceiveEventManager;
import com.bm.chat.events.SendEventHandler;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.FriendshipMessage;
import com.bm.data.entity.events.ContactChangedEvent;
import com.bm.data.entity.events.DownloadFileEvent;
import com.bm.data.entity.events.FriendshipNotifyEvent;
import com.bm.util.AppUtils;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * 消息服务
 */
@EBean
public class MessageService {

    public static final String TAG = "MessageService";

    @RootContext
    protected Context context;

    @App
    protected BaseApplication app;

    LocalDataManager messageStore;

    private RemoteDataManager contactManager;


    public MessageService() {
    }

    /**
     * Each call registers with EventBus again, so calls should be paired with stop.
     */
    public void start() {
        init();
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }


    private void init() {
        Debugger.verbose("MessageService init---------------------");
        // Both stores are fetched lazily and kept afterward, so running init again reuses them.
        if (messageStore == null) {
            messageStore = LocalDataManager.getInstance(context);
        }
        if (contactManager == null) {
            contactManager = RemoteDataManager.getInstance(context);
        }
        //添加接收到消息监听器
        ReceiveEventManager.clearListeners();
        ReceiveEventManager.addListener(IncomingMessageHandler.getInstance(context));
        //添加发送消息监听器
        ChatEventManager.clearListeners();
        ChatEventManager.addListener(SendEventHandler.getInstance(context));
        // Registered last, after messageStore and contactManager exist, because the event handlers
        // below use both.
        EventBus.getDefault().register(this);
    }


    /**
     * Runs on the main thread. For remove, from and none, the message is stored with a new id and
     * a fixed text, then announced. For both and attention, a background contact sync starts. Any
     * other type is ignored.
     */
    public void onEventMainThread(FriendshipMessage event) {
        // Read once per event. It gates only FriendshipNotifyEvent; ContactChangedEvent is posted
        // either way.
        boolean notificationEnabled = app.isNotificationEnabled();
        if ("remove".equals(event.getType())) {
            //解除好友关系
            event.setMessage("解除与我的好友关系");
            // A fresh id for every stored message, so repeated events from the same user become
            // separate records.
            event.setId(AppUtils.generateUuid());
            messageStore.addFriendshpMessage(event);
            // The local contact is deleted by the sender's username before any listener hears
            // about the change.
            messageStore.deleteContactByUsername(event.getFromuid());
            if (notificationEnabled) {
                EventBus.getDefault().post(new FriendshipNotifyEvent(event));
            }
            EventBus.getDefault().post(new ContactChangedEvent());
        } else if ("from".equals(event.getType())) {
            //请求加我为好友
            event.setMessage("请求加我为好友");
            event.setId(AppUtils.generateUuid());
            messageStore.addFriendshpMessage(event);
            if (notificationEnabled) {
                EventBus.getDefault().post(new FriendshipNotifyEvent(event));
            }
            EventBus.getDefault().post(new ContactChangedEvent());
        } else if ("both".equals(event.getType())) {
            //双方已同意为好友
            syncContactsAsync();
        } else if ("none".equals(event.getType())) {
            //拒绝了我的好友请求
            event.setMessage("拒绝了我的好友请求");
            event.setId(AppUtils.generateUuid());
            messageStore.addFriendshpMessage(event);
            if (notificationEnabled) {
                EventBus.getDefault().post(new FriendshipNotifyEvent(event));
            }
            EventBus.getDefault().post(new ContactChangedEvent());
        } else if ("attention".equals(event.getType())) {
            syncContactsAsync();
        }
    }

    /**
     * Runs on the posting thread. Any exception from conversion or from starting the download is
     * swallowed.
     */
    public void onEvent(DownloadFileEvent event) {
        try {
            downloadFile(event.msg.toECMessage());
        } catch (Exception e) {
            // 下载失败时忽略
        }
    }


    /**
     * Runs off the main thread. ContactChangedEvent is posted only after syncDoctorContacts
     * returns.
     */
    @Background
    protected void syncContactsAsync() {
        contactManager.syncDoctorContacts();
        EventBus.getDefault().post(new ContactChangedEvent());
    }


    /**
     * The body is cast to a file body, so another body type throws ClassCastException, which
     * onEvent swallows. Completion is reported to a DownloadCompleteListener that holds this bean.
     */
    private void downloadFile(ECMessage message) {
        Debugger.verbose("下载:" + ((ECFileMessageBody) message.getBody()).getLocalUrl());
        Debugger.verbose("下载:" + AppUtils.toJson2(message));
        ECDevice.getECChatManager().downloadMediaMessage(message, new DownloadCompleteListener(this));
    }

}
