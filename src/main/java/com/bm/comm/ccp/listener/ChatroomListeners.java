package com.bm.comm.ccp.listener;

/**
 * The chatroom listener given to the VoIP device when it is created.
 */
public class ChatroomListeners {

    private static final ChatroomListeners INSTANCE = new ChatroomListeners();

    private ChatroomListeners() {
    }

    public static ChatroomListeners getInstance() {
        return INSTANCE;
    }
}
