package com.bm.api.model;

/**
 * Data that the data layer's mappers fill for the presentation layer.
 */
public class CircleDetail {
    public String address;
    public String avatar;
    public String department;
    public String doctorId;
    public String doctorName;
    public String email;
    public String entryId;
    public String hospital;
    public String hospitalName;
    public String id;
    public String intro;
    public String mainCId;
    public String mainDoctorName;
    public String mainDoctorUid;
    public String message;
    public String name;
    public String phone;
    public String time;
    public String title;
}
