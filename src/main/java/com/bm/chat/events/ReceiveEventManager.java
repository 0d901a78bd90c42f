/*
 * Passes every SDK receive callback on to a shared set of registered OnChatReceiveListener
 * objects. Adding, removing and clearing listeners all lock on LOCK. Each dispatch copies the set
 * under that lock and calls the listeners outside it. Null entries are skipped during dispatch and
 * removed by the ListenerCleanupThread that getInstance starts.
 */
package com.bm.chat.events;

import android.util.Log;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import com.bm.chat.adapter.ChatReceiveAdapter;
import com.bm.common.Debugger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ReceiveEventManager extends ChatReceiveAdapter {
    private static final String TAG = "ReceiveEventManager";
    /**
     * Returned to the SDK from onGetOfflineMessage as the number of offline messages to pull per
     * request.
     */
    private static final int OFFLINE_BATCH_SIZE = 10;

    /**
     * A HashSet holds each listener once, so each listener is called once per event.
     * ListenerCleanupThread uses this set too, and all access is guarded by LOCK.
     */
    static Collection<OnChatReceiveListener> listeners = new HashSet<OnChatReceiveListener>();
    final static Object LOCK = new Object();

    private ReceiveEventManager() {
    }



    /**
     * Every call starts a new cleanup thread. The null check rebuilds the set if package code has
     * set the field to null.
     */
    public static synchronized ReceiveEventManager getInstance() {
        if (listeners == null) {
            listeners = new HashSet<OnChatReceiveListener>();
        }
        ListenerCleanupThread cleaner = new ListenerCleanupThread();//删除空引用
        cleaner.start();
        return INSTANCE;
    }


    /**
     * 注册监听器
     *
     * @param listener
     */
    public static void addListener(OnChatReceiveListener listener) {
        synchronized (LOCK) {
            // Adding a listener that is already registered leaves the set unchanged.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * 删除监听器
     *
     * @param listener
     */
    public static void removeListener(OnChatReceiveListener listener) {
        synchronized (LOCK) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public static void clearListeners() {
        synchronized (LOCK) {
            listeners.clear();
        }
    }

    /**
     * Dispatch iterates over this copy, so a listener may call addListener or removeListener
     * inside a callback without breaking the loop. Such changes take effect from the next event.
     */
    private static List<OnChatReceiveListener> snapshotListeners() {
        synchronized (LOCK) {
            return new ArrayList<OnChatReceiveListener>(listeners);
        }
    }


    /**
     * 接收到的消息回调接口
     *
     * @param msg
     */
    @Override
    public void OnReceivedMessage(ECMessage msg) {
        // msg must not be null, because getBody is called for the log before any dispatch.
        Debugger.print(TAG, "OnReceivedMessage:" + msg.getBody(), Log.VERBOSE);
        for (OnChatReceiveListener l : snapshotListeners()) {
            if (l != null) {
                l.OnReceivedMessage(msg);
            }
        }
    }

    /**
     * 接收到的群组通知消息回调接口
     *
     * @param msg
     */
    @Override
    public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage msg) {
        Debugger.print(TAG, "OnReceiveGroupNoticeMessage:" + msg.getGroupName(), Log.VERBOSE);
        for (OnChatReceiveListener l : snapshotListeners()) {
            if (l != null) {
                l.OnReceiveGroupNoticeMessage(msg);
            }
        }
    }

    //离线消息拉取条数
    @Override
    public int onGetOfflineMessage() {
        return OFFLINE_BATCH_SIZE;
    }


    /**
     * 离线消息回调接口
     *
     * @param count
     */
    @Override
    public void onOfflineMessageCount(int count) {
        Debugger.print(TAG, "onOfflineMessageCount:" + count, Log.VERBOSE);
        for (OnChatReceiveListener l : snapshotListeners()) {
            if (l != null) {
                l.onOfflineMessageCount(count);
            }
        }
    }

    @Override
    public void onReceiveDeskMessage(ECMessage msg) {
        Debugger.print(TAG, "onReceiveDeskMessage:" + msg.getBody() + " from:" + msg.getForm(), Log.VERBOSE);
        for (OnChatReceiveListener l : snapshotListeners()) {
            if (l != null) {
                l.onReceiveDeskMessage(msg);
            }
        }
    }


    /**
     * 接收消息列表方法
     *
     * @param msgs
     */
    @Override
    public void onReceiveOfflineMessage(List<ECMessage> msgs) {

        // msgs.size() is read for the log, so a null list throws before any listener is called.
        Debugger.print(TAG, "onReceiveOfflineMessage:" + msgs.size(), Log.VERBOSE);
        for (OnChatReceiveListener l : snapshotListeners()) {
            if (l != null) {
                l.onReceiveOfflineMessage(msgs);
            }
        }


    }

    @Override
    public void onReceiveOfflineMessageCompletion() {

        Debugger.print(TAG, "onReceiveOfflineMessageCompletion----", Log.VERBOSE);
        for (OnChatReceiveListener l : snapshotListeners()) {
            if (l != null) {
                l.onReceiveOfflineMessageCompletion();
            }
        }
    }


    /**
     * 拉取客服人员版本号方法回调
     *
     * @param version
     */
    @Override
    public void onServicePersonVersion(int version) {
        Debugger.print(TAG, "onServicePersonVersion:" + version, Log.VERBOSE);
        for (OnChatReceiveListener l : snapshotListeners()) {
            if (l != null) {
                l.onServicePersonVersion(version);
            }
        }
    }

    /**
     * 软件版本回调
     *
     * @param tag
     * @param state
     */
    @Override
    public void onSoftVersion(String tag, int state) {
        Debugger.print(TAG, "onSoftVersion:" + tag + "/" + state, Log.VERBOSE);
        for (OnChatReceiveListener l : snapshotListeners()) {
            if (l != null) {
                l.onSoftVersion(tag, state);
            }
        }
    }


    @Override
    public void onReceiveMessageNotify(ECMessageNotify msgNotice) {

        Debugger.info(TAG, "onReceiveMessageNotify:" + msgNotice.getMsgId() + "/" + msgNotice.getNotifyType() + "/" + msgNotice.getDateCreated());
        for (OnChatReceiveListener l : snapshotListeners()) {
            if (l != null) {
                l.onReceiveMessageNotify(msgNotice);
            }
        }
    }

    /**
     * Declared after listeners and LOCK, so static initialisation has already set both by the time
     * the instance exists.
     */
    private static ReceiveEventManager INSTANCE = new ReceiveEventManager();


}
