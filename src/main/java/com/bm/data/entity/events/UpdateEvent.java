package com.bm.data.entity.events;

/**
 * 通知Main效果
 */
public class UpdateEvent {
}
