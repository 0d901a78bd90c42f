package com.bm.data.entity.events;

/**
 * 通知联系人已经转化并插入数据库
 */
public class ContactAlreadySyncEvent {
}
