package com.bm.comm.ccp.listener;

import com.hisun.phone.core.voice.DeviceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one device listener handed to the VoIP SDK; it keeps the listeners that services add while
 * they run.
 */
public class CallServiceHelper implements DeviceListener {

    private static final CallServiceHelper INSTANCE = new CallServiceHelper();

    private final List<DeviceListener> listeners = new CopyOnWriteArrayList<DeviceListener>();

    private CallServiceHelper() {
    }

    public static CallServiceHelper getInstance() {
        return INSTANCE;
    }

    public static void addDeviceListener(DeviceListener listener) {
        if (listener != null && !INSTANCE.listeners.contains(listener)) {
            INSTANCE.listeners.add(listener);
        }
    }

    public static void removeDeviceListener(DeviceListener listener) {
        INSTANCE.listeners.remove(listener);
    }
}
