/*
 * Serializable check record; four fields take renamed JSON keys, while checkTime and week are
 * matched by their own names.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckItem implements Serializable {
    @SerializedName("datetitle")
    public String date;

    @SerializedName("number_time")
    public int time;
    @SerializedName("pregnancytest_val")
    public String record;
    @SerializedName("u_id")
    public String uid;

    public String checkTime;

    public int week;
}
