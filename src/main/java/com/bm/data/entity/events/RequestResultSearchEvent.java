package com.bm.data.entity.events;

/**
 * 搜索用户后的回执
 */
public class RequestResultSearchEvent {
}
