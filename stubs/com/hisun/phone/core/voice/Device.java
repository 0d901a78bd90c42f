// Plain stand-in for the hisun VoIP SDK's device, written from its callers in this project: it keeps
// what it is given and is online from its creation until CCPCall.shutdown(); it makes no calls.
package com.hisun.phone.core.voice;

import android.app.PendingIntent;

public class Device {
    public enum State {
        ONLINE, OFFLINE
    }

    final DeviceListener listener;
    volatile State state = State.ONLINE;
    private PendingIntent incomingIntent;
    private Object voipListener;
    private Object imListener;
    private Object interphoneListener;
    private Object chatroomListener;

    Device(DeviceListener listener) {
        this.listener = listener;
    }

    public State isOnline() {
        return state;
    }

    public String getVersion() {
        return "stand-in";
    }

    public void setIncomingIntent(PendingIntent intent) {
        incomingIntent = intent;
    }

    public void setOnVoIPListener(Object listener) {
        voipListener = listener;
    }

    public void setOnIMListener(Object listener) {
        imListener = listener;
    }

    public void setOnInterphoneListener(Object listener) {
        interphoneListener = listener;
    }

    public void setOnChatroomListener(Object listener) {
        chatroomListener = listener;
    }
}
