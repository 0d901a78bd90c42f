/*
 * Read-only accessors for a reservation's time, user name and contact phone, serializable so
 * instances can be stored or passed whole.
 */
package com.bm.data.model;

import java.io.Serializable;

/**
 * 抽象出预约基本信息
 */
public interface ReserveBase extends Serializable {
    String getReserveTime();

    String getUsername();

    String getReservePhone();
}
