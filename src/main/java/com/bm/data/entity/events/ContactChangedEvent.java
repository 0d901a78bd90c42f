package com.bm.data.entity.events;

/**
 * 通知刷新好友列表
 */
public class ContactChangedEvent {
}
