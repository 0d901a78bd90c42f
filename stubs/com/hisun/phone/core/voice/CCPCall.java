// Plain stand-in for the Yuntongxun (hisun) VoIP SDK's entry point, a device that is not rebuilt;
// written from its callers in this project. init() reports back at once, createDevice() gives a
// device that is online until shutdown.
package com.hisun.phone.core.voice;

import android.content.Context;

import java.util.Map;

public final class CCPCall {
    private static boolean initialized;
    private static Device device;

    private CCPCall() {
    }

    public interface InitListener {
        void onInitialized();

        void onError(Exception e);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context, InitListener listener) {
        initialized = true;
        listener.onInitialized();
    }

    public static Device createDevice(DeviceListener listener, Map<String, String> params) {
        if (!initialized) {
            throw new IllegalStateException("CCPCall is not initialized");
        }
        device = new Device();
        return device;
    }

    public static void shutdown() {
        if (device != null) {
            device.state = Device.State.OFFLINE;
            device = null;
        }
        initialized = false;
    }
}
