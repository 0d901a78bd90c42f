/*
 * Holds one order with its doctor, product, payment and reservation details, every field as text.
 */
package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class PageLoader {
    public String address;
    public String createDate;
    public String createTime;
    public String description;
    public String doctorId;
    public String doctorName;
    public String doctorPhone;
    public String hospitalName;
    public String id;
    public String orderNo;
    public String orderNumber;
    public String paymentTime;
    /**
     * price, quantity and totalPrice are text too, so any arithmetic needs parsing first, and each
     * of them may be null.
     */
    public String price;
    public String productName;
    public String quantity;
    public String remark;
    public String reservePhone;
    public String reserveTime;
    public String status;
    public String totalPrice;
    public String userId;
    public String username;
    public String visEndDatetime;
}
