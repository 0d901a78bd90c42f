/*
 * Serializable record of one revenue rule with its points, finish status, mode, period, names,
 * creation time and id, all kept as strings. Three fields take renamed JSON keys, and the others
 * match their own names.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 一次性收入
 */
public class OneTimeRevenue implements Serializable {

    /**
     * revenue is filled from rulespoint and isfinish from finish_status, both as raw strings.
     */
    private @SerializedName("rulespoint")
    String revenue;
    private @SerializedName("finish_status")
    String isfinish;
    private String rulesmodes;
    private String rulesperiod;
    private String rulesnam;
    private String createtime;
    private String id;

    public OneTimeRevenue() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the value of the rulesname key; getRulesnam returns a different field, read from the
     * key rulesnam.
     */
    public String getRevenue_name() {
        return revenue_name;
    }

    public void setRevenue_name(String revenue_name) {
        this.revenue_name = revenue_name;
    }

    /**
     * Declared after the accessors; position does not matter to Gson, which finds fields by
     * reflection.
     */
    private @SerializedName("rulesname")
    String revenue_name;

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(String isfinish) {
        this.isfinish = isfinish;
    }

    public String getRulesmodes() {
        return rulesmodes;
    }

    public void setRulesmodes(String rulesmodes) {
        this.rulesmodes = rulesmodes;
    }

    public String getRulesperiod() {
        return rulesperiod;
    }

    public void setRulesperiod(String rulesperiod) {
        this.rulesperiod = rulesperiod;
    }

    public String getRulesnam() {
        return rulesnam;
    }

    public void setRulesnam(String rulesnam) {
        this.rulesnam = rulesnam;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
