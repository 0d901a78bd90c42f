/*
 * Walks ChatEventManager's shared listener set while holding its lock and removes every null
 * entry, then calls Thread.run, which does nothing for a thread built without a Runnable.
 */
package com.bm.chat.events;

import com.bm.chat.listener.ChatManagerListener;

import java.util.Iterator;

class ChatEventCleanupThread extends Thread {

    @Override
    public void run() {
        synchronized (ChatEventManager.lock) {
            // 清理为空的listener引用
            Iterator<ChatManagerListener> itr = ChatEventManager.listeners.iterator();
            while (itr.hasNext()) {
                ChatManagerListener listener = itr.next();
                if (listener == null) {
                    itr.remove();
                }
            }
        }

        super.run();
    }
}
