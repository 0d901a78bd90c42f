// Plain stand-in for the hisun VoIP SDK's device, written from its callers in this project: it takes
// the intent and listeners it is given and keeps none, and is online from its creation until
// CCPCall.shutdown(); it makes no calls.
package com.hisun.phone.core.voice;

import android.app.PendingIntent;

public class Device {
    public enum State {
        ONLINE, OFFLINE
    }

    volatile State state = State.ONLINE;

    public State isOnline() {
        return state;
    }

    public String getVersion() {
        return "stand-in";
    }

    public void setIncomingIntent(PendingIntent intent) {
    }

    public void setOnVoIPListener(Object listener) {
    }

    public void setOnIMListener(Object listener) {
    }

    public void setOnInterphoneListener(Object listener) {
    }

    public void setOnChatroomListener(Object listener) {
    }
}
