/*
 * Fans chat SDK callbacks out to every registered ChatManagerListener. TalkManager passes the
 * single instance to the SDK as the send callback. Each override logs the event, copies the
 * listener set under lock, and calls the same method on each non-null listener. Listeners live in
 * one static HashSet guarded by lock, which ChatEventCleanupThread also uses when it strips null
 * entries. A listener added during a dispatch sees only later events.
 */
package com.bm.chat.events;

import android.util.Log;

import com.bm.chat.adapter.ChatManagerAdapter;
import com.bm.chat.listener.ChatManagerListener;
import com.bm.common.Debugger;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.PersonInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class ChatEventManager extends ChatManagerAdapter {

    private static final String TAG = "ChatEventManager";

    /**
     * Package-visible so the cleanup thread can iterate it. Being a HashSet, it holds any listener
     * object at most once and accepts null as an entry; read or change it only while holding lock.
     */
    static Collection<ChatManagerListener> listeners = new HashSet<>();
    /**
     * Guards every access to listeners, both here and in ChatEventCleanupThread. addListener and
     * removeListener also hold the class monitor, but clearListeners and snapshot take only this
     * lock.
     */
    static final Object lock = new Object();
    /**
     * Built eagerly at class load, so getInstance returns the same object every time.
     */
    private static ChatEventManager instance = new ChatEventManager();

    private ChatEventManager() {
    }

    /**
     * If listeners is null, an empty set is put in its place before the single instance is
     * returned.
     */
    public static synchronized ChatEventManager getInstance() {
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        return instance;
    }

    /**
     * After this, events reach no one until addListener is called again.
     */
    public static void clearListeners() {
        synchronized (lock) {
            listeners.clear();
        }
    }

    /**
     * Dispatch loops iterate this private copy, so callbacks run without holding lock. A listener
     * may add or remove itself mid-dispatch without a ConcurrentModificationException. Order
     * follows the HashSet's unspecified iteration order.
     */
    private static Collection<ChatManagerListener> snapshot() {
        synchronized (lock) {
            return new ArrayList<>(listeners);
        }
    }

    /**
     * Adding an equal listener twice is a no-op. A null is stored and then skipped at dispatch.
     */
    public synchronized static void addListener(ChatManagerListener listener) {
        synchronized (lock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Removing a listener that was never added changes nothing.
     */
    public synchronized static void removeListener(ChatManagerListener listener) {
        synchronized (lock) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * error and msg must be non-null: the log line reads error.errorMsg and msg.getBody() first,
     * so a null throws before any listener is notified.
     */
    @Override
    public void onSendMessageComplete(ECError error, ECMessage msg) {
        Debugger.print(TAG,
                "onSendMessageComplete:" + error.errorMsg + "/" + msg.getBody().toString(),
                Log.VERBOSE);

        for (ChatManagerListener listener : snapshot()) {
            // A null entry would throw here and stop the loop for the remaining listeners, so it
            // is skipped.
            if (listener == null) {
                continue;
            }
            listener.onSendMessageComplete(error, msg);
        }
    }

    @Override
    public void onSendRealTimeMessageComplete(ECError error, ECMessage msg) {
        Debugger.print(TAG,
                "onSendRealTimeMessageComplete:" + error.errorMsg + "/" + msg.getBody().toString(),
                Log.VERBOSE);

        for (ChatManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onSendRealTimeMessageComplete(error, msg);
        }
    }

    @Override
    public void onProgress(String msgId, int total, int progress) {
        Debugger.print(TAG, "onProgress:" + msgId + "/" + total + "/" + progress, Log.VERBOSE);

        for (ChatManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onProgress(msgId, total, progress);
        }
    }

    /**
     * info must be non-null because its nickname is logged before dispatch.
     */
    @Override
    public void onGetPersonInfoComplete(ECError error, PersonInfo info) {
        Debugger.print(TAG,
                "onGetPersonInfoComplete:" + error.errorMsg + "/" + info.getNickName(),
                Log.VERBOSE);

        for (ChatManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onGetPersonInfoComplete(error, info);
        }
    }

    @Override
    public void onSetPersonInfoComplete(ECError error, int result) {
        Debugger.print(TAG, "onSetPersonInfoComplete:" + error.errorMsg + "/" + result, Log.VERBOSE);

        for (ChatManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onSetPersonInfoComplete(error, result);
        }
    }

    @Override
    public void onRecordingAmplitude(double amplitude) {
        Debugger.print(TAG, "onRecordingAmplitude:" + amplitude, Log.VERBOSE);

        for (ChatManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onRecordingAmplitude(amplitude);
        }
    }

    @Override
    public void onRecordingComplete() {
        Debugger.print(TAG, "onRecordingComplete----", Log.VERBOSE);

        for (ChatManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onRecordingComplete();
        }
    }

    @Override
    public void onRecordingTimeOut(long time) {
        Debugger.print(TAG, "onRecordingTimeOut:" + time, Log.VERBOSE);

        for (ChatManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onRecordingTimeOut(time);
        }
    }
}
