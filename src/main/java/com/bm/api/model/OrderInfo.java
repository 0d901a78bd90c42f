/*
 * Holds the same six string order fields as OrderDetail, with no logic.
 */
package com.bm.api.model;

public class OrderInfo {
    public String orderAmount;
    public String orderTime;
    public String orderStatus;
    public String orderNo;
    public String payType;
    public String remark;


}
