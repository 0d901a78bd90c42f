package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class CircleStats {
    public String birthday;
    public String email;
    public String gender;
    public String nickname;
    public String password;
    public String phone;
    public String remark;
    public String username;
}
