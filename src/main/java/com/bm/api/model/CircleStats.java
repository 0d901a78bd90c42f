package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class CircleStats {
    public String address;
    public String author;
    public String birthday;
    public String email;
    public String gender;
    public String id;
    public String nickname;
    public String password;
    public String phone;
    public String pic;
    public String remark;
    public String source;
    public String times;
    public String title;
    public String url;
    public String username;
}
