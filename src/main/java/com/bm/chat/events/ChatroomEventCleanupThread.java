/*
 * Walks ChatroomEventManager's shared listener set under its lock and removes every null entry,
 * then calls Thread.run, which does nothing for a thread built without a Runnable.
 */
package com.bm.chat.events;

import com.bm.chat.listener.GroupManagerListener;

import java.util.Iterator;

class ChatroomEventCleanupThread extends Thread {

    @Override
    public void run() {
        synchronized (ChatroomEventManager.lock) {
            // 清理为空的listener引用
            Iterator<GroupManagerListener> itr = ChatroomEventManager.listeners.iterator();
            while (itr.hasNext()) {
                GroupManagerListener listener = itr.next();
                if (listener == null) {
                    itr.remove();
                }
            }
        }

        super.run();
    }
}
