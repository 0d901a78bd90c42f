package com.bm.data.entity.events;

/**
 * 通知Main刷新效果
 */
public class UpdateThemeEvent {
}
