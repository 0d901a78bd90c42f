package com.bm.data.entity.events;

/**
 * 其他设备登录的通知
 */
public class KickedOffEvent {
}
