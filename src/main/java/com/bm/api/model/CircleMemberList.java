/*
 * Holds one circle member's profile and circle data as flat fields, every one of them text.
 */
package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class CircleMemberList {
    public String address;
    public String avatar;
    public String circleId;
    public String content;
    /**
     * count and num are numbers kept as text, so a reader must parse them and handle null or
     * malformed values.
     */
    public String count;
    public String departName;
    public String department;
    public String doctorId;
    public String doctorImage;
    public String doctorName;
    public String email;
    public String fileName;
    public String hospital;
    public String hospitalName;
    public String id;
    public String introduction;
    public String level;
    public String name;
    public String num;
    public String phone;
    public String status;
    public String technical;
    public String time;
    public String title;
    public String type;
}
