package com.bm.callback;

import java.util.Map;

/**
 * The type tells which MessageType the message string holds.
 */
public interface MessageHandler {
    /**
     * 消息回调
     * @param message 消息
     * @param type 消息类型
     */
    void onMessage(String message, MessageType type, Map<String, Object> arg);
}
