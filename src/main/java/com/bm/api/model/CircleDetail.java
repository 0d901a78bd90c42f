package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class CircleDetail {
    public String address;
    public String avatar;
    public String department;
    public String email;
    public String hospital;
    public String id;
    public String intro;
    public String name;
    public String phone;
    public String title;
}
