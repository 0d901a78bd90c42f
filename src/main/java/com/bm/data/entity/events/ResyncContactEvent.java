package com.bm.data.entity.events;

/**
 * 重新同步联系人
 */
public class ResyncContactEvent {
}
