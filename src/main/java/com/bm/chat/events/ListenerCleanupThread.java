/*
 * One-shot background thread that holds ReceiveEventManager.LOCK while it walks the shared
 * listener set and removes any null entries. ReceiveEventManager.getInstance starts a new thread
 * on every call.
 */
package com.bm.chat.events;

import com.yuntongxun.ecsdk.OnChatReceiveListener;

import java.util.Iterator;

class ListenerCleanupThread extends Thread {
    @Override
    public void run() {
        synchronized (ReceiveEventManager.LOCK) {
            Iterator<OnChatReceiveListener> iterator = ReceiveEventManager.listeners.iterator();
            OnChatReceiveListener listener;
            while (iterator.hasNext()) {
                listener = iterator.next();
                if (listener == null) {
                    iterator.remove();
                }
            }
        }
        super.run();
    }
}
