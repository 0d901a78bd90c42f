package com.bm.comm.ccp.listener;

/**
 * The instant message listener given to the VoIP device when it is created.
 */
public class IMListenerHolder {

    private static final IMListenerHolder INSTANCE = new IMListenerHolder();

    private IMListenerHolder() {
    }

    public static IMListenerHolder getInstance() {
        return INSTANCE;
    }
}
