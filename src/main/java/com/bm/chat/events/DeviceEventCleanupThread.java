/*
 * Walks DeviceEventManager's shared connection-listener set under its lock and removes every null
 * entry, then calls Thread.run, which does nothing for a thread built without a Runnable.
 */
package com.bm.chat.events;

import com.yuntongxun.ecsdk.ECDevice;

import java.util.Iterator;

class DeviceEventCleanupThread extends Thread {

    @Override
    public void run() {
        synchronized (DeviceEventManager.lock) {
            // 清理为空的listener引用
            Iterator<ECDevice.OnECDeviceConnectListener> itr = DeviceEventManager.listeners.iterator();
            while (itr.hasNext()) {
                ECDevice.OnECDeviceConnectListener listener = itr.next();
                if (listener == null) {
                    itr.remove();
                }
            }
        }

        super.run();
    }
}
