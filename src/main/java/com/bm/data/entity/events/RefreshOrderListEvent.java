/*
 * Event holding two ints, type and status, both set by the constructor.
 */
package com.bm.data.entity.events;

/**
 * 刷新我的订单页面
 */
public class RefreshOrderListEvent {

    public int type;
    public int status;

    public RefreshOrderListEvent(int type, int status) {
        this.type = type;
        this.status = status;
    }
}
