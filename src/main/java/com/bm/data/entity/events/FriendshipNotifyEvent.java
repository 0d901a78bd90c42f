/*
 * Event wrapping one FriendshipMessage, which the public field holds as the constructor received
 * it.
 */
package com.bm.data.entity.events;

import com.bm.data.entity.FriendshipMessage;

/**
 * 联系人通知
 */
public class FriendshipNotifyEvent {
    public FriendshipMessage msg;

    public FriendshipNotifyEvent(FriendshipMessage msg) {
        super();
        this.msg = msg;
    }
}
