/*
 * Holds one appointment order with its doctor, time window, user and check states; each Check
 * field is paired with a CheckTime field that keeps its time.
 */
package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class PageResult {
    public String aCheck;
    public String aCheckTime;
    public String address;
    public String checkAdminName;
    public String createDate;
    public String createTime;
    public String dCheck;
    public String dCheckTime;
    public String departName;
    public String department;
    public String description;
    public String doctorId;
    public String doctorName;
    public String droctorHead;
    public String endTime;
    public String id;
    public String isBuy;
    public String isCheck;
    public String isCheckDatetime;
    public String isStatus;
    public String orderNo;
    /**
     * orderType is the only int field, so it reads 0 when never set, while every other field reads
     * null.
     */
    public int orderType;
    public String price;
    public String productName;
    public String remark;
    /**
     * The reservation window is held as two separate text fields, one for the start and one for
     * the end.
     */
    public String reserveTimeEnd;
    public String reserveTimeStart;
    public String reversePhone;
    public String startTime;
    public String status;
    public String technicalname;
    public String timePartId;
    public String totalPrice;
    public String uCheck;
    public String uCheckTime;
    public String userId;
    public String userName;
    public String userNum;
}
