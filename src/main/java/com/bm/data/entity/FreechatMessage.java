package com.bm.data.entity;

/**
 * A free-chat message that FreechatMessageHandler posts on the EventBus.
 */
public class FreechatMessage {
    public TalkMessage message;
    public String username;
    public String avatar;

    public FreechatMessage(TalkMessage message, String username, String avatar) {
        this.message = message;
        this.username = username;
        this.avatar = avatar;
    }
}
