package com.bm.comm.ccp.listener;

/**
 * The voice and video call listener given to the VoIP device when it is created.
 */
public class VoIPListenerHolder {

    private static final VoIPListenerHolder INSTANCE = new VoIPListenerHolder();

    private VoIPListenerHolder() {
    }

    public static VoIPListenerHolder getInstance() {
        return INSTANCE;
    }
}
