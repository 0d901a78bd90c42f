package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class CircleSummary {
    public String bonus;
    public String cid;
    public String commission;
    public String commissionClass;
    public String createDateTime;
    public String doctorId;
    public String doctorName;
    public String id;
    public String orderName;
    public String orderTime;
    public String period;
    public String price;
    public String rate;
    public String type;
    public String userId;
    public String userName;
    public String vipLevel;
}
