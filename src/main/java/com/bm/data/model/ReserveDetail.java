/*
 * Adds id, status, creation date, price and description to the base reservation accessors, all as
 * strings.
 */
package com.bm.data.model;

/**
 * 抽象出预约详情信息
 */
public interface ReserveDetail extends ReserveBase {
    String getId();

    String getStatus();

    String getCreateDate();

    String getPrice();

    String getDescription();
}
