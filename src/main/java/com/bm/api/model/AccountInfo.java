/*
 * Plain data holder of public fields for one account record, including check time, date, week,
 * status, type, phone and remark, with no logic.
 */
package com.bm.api.model;

public class AccountInfo {
    public String checkTime;
    public String date;
    public String record;
    public String uid;
    public int week;

    public String name;
    public int status;
    public int type;
    public String phone;
    public int time;
    public String remark;

}
