package com.bm.data.entity.events;

/**
 * 通知Main刷新订单数
 */
public class RefreshOrderEvent {
}
