package com.bm.comm.ccp.listener;

/**
 * The interphone listener given to the VoIP device when it is created.
 */
public class InterphoneListenerHolder {

    private static final InterphoneListenerHolder INSTANCE = new InterphoneListenerHolder();

    private InterphoneListenerHolder() {
    }

    public static InterphoneListenerHolder getInstance() {
        return INSTANCE;
    }
}
