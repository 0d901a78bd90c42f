/*
 * Event object holding a single int status, given at construction.
 */
package com.bm.data.entity.events;

public class CheckVersionEvent {

    /**
     * 版本查询结果
     */
    public int status;

    public CheckVersionEvent(int status) {
        this.status = status;
    }
}
