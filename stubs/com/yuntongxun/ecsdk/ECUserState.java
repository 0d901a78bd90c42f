/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

/** Another account's presence as the relay last saw it. */
public class ECUserState {
    private final boolean online;
    private final ECDeviceType deviceType;
    private final ECNetworkType networkType;

    ECUserState(boolean online, ECDeviceType deviceType, ECNetworkType networkType) {
        this.online = online;
        this.deviceType = deviceType;
        this.networkType = networkType;
    }

    public boolean isOnline() {
        return online;
    }

    public ECDeviceType getDeviceType() {
        return deviceType;
    }

    public ECNetworkType getNetworkType() {
        return networkType;
    }

    @Override
    public String toString() {
        return online ? deviceType + "/" + networkType : "offline";
    }
}
