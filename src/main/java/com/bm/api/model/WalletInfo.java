/*
 * Holds one purchasable item with its price, stock and doctor time slot details.
 */
package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class WalletInfo {
    public String brand;
    public String code;
    public String count;
    public String createTime;
    public String date;
    public String discount;
    public String docId;
    public String doctorTimePart;
    public String id;
    public String image;
    public String isBuy;
    public String isStatus;
    public String label;
    public String origin;
    /**
     * price is an int and reads 0 when unset, while serviceFees and discount stay text.
     */
    public int price;
    public String quantity;
    public String serviceFees;
    public String spec;
    public String stock;
    public String unit;
    public String visEndDateTime;
    public String week;
}
