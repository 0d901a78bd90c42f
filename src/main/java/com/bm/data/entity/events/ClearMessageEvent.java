package com.bm.data.entity.events;

/**
 * 通知Talk界面清空图标
 */
public class ClearMessageEvent {
}
