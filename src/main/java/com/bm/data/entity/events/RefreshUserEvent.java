package com.bm.data.entity.events;

/**
 * 通知刷新用户信息
 */
public class RefreshUserEvent {
}
