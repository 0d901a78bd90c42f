/*
 * Relays SDK connection events to every registered ECDevice connection listener. Each override
 * logs, copies the listener set under lock, and calls the matching method on each non-null
 * listener. The static set and lock are shared with DeviceEventCleanupThread.
 */
package com.bm.chat.events;

import com.bm.chat.adapter.ConnectionEventAdapter;
import com.bm.common.Debugger;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;

import java.util.Collection;
import java.util.HashSet;

public class DeviceEventManager extends ConnectionEventAdapter {

    /**
     * Package-visible for the cleanup thread and guarded by lock. Equal listeners are kept once,
     * and null is accepted, then skipped at dispatch.
     */
    static Collection<ECDevice.OnECDeviceConnectListener> listeners = new HashSet<>();
    static final Object lock = new Object();
    private static DeviceEventManager instance = new DeviceEventManager();

    private DeviceEventManager() {
    }

    /**
     * If listeners is null, an empty set replaces it before the eager instance is returned.
     */
    public static synchronized DeviceEventManager getInstance() {
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        return instance;
    }

    public synchronized static void addListener(ECDevice.OnECDeviceConnectListener listener) {
        synchronized (lock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public synchronized static void removeListener(ECDevice.OnECDeviceConnectListener listener) {
        synchronized (lock) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public static void clearListeners() {
        synchronized (lock) {
            listeners.clear();
        }
    }

    /**
     * Copies into a new HashSet rather than a list, so dispatch order is unspecified. Callbacks
     * run outside the lock and may change the set safely for later events.
     */
    private static Collection<ECDevice.OnECDeviceConnectListener> snapshot() {
        synchronized (lock) {
            return new HashSet<>(listeners);
        }
    }

    @Override
    public void onConnect() {
        Debugger.verbose("device onConnected");

        for (ECDevice.OnECDeviceConnectListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onConnect();
        }
    }

    /**
     * setting must be non-null because its toString() is logged before dispatch.
     */
    @Override
    public void onConnectState(ECDevice.ECConnectState state, ECError setting) {
        Debugger.verbose("device onConnectState:" + setting.toString() + "  state:" + state);

        for (ECDevice.OnECDeviceConnectListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onConnectState(state, setting);
        }
    }

    /**
     * error must be non-null because its toString() is logged first.
     */
    @Override
    public void onDisconnect(ECError error) {
        Debugger.verbose("device onDisconnect:" + error.toString());
        for (ECDevice.OnECDeviceConnectListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onDisconnect(error);
        }
    }

}
