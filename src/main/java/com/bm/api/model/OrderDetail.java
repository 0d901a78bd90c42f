/*
 * Holds one order's amount, time, status, number, pay type and remark as strings.
 */
package com.bm.api.model;

public class OrderDetail {

    public String orderAmount;
    public String orderTime;
    public String orderStatus;
    public String orderNo;
    public String payType;
    public String remark;

}
