/*
 * Holds an expert order deserialized by Gson from a JSON shape that differs from OrderEntity, with
 * keys such as accout_id, droctorname and u_id, and serves it through ReserveDetail. The interface
 * getters adapt it: getReserveTime builds a time range from the start and end strings using
 * DateUtils2, getStatus returns an empty string whatever the payload says, and the rest return the
 * mapped fields. The remaining getters and setters expose review flags, timestamps and doctor
 * details as raw strings for screens that use this type directly.
 */
package com.bm.data.entity;

import com.bm.data.model.ReserveDetail;
import com.bm.util.DateUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class OrderEntityExpert implements ReserveDetail {

    @SerializedName(value = "order_id")
    public String id;

    @SerializedName(value = "dtp_id")
    public String timePartId;

    @SerializedName(value = "accoutrname")
    public String userName;

    @SerializedName(value = "accout_id")
    public String userId;

    /**
     * The value returned by getReservePhone, read from the key accout_moblie.
     */
    @SerializedName(value = "accout_moblie")
    public String reversePhone;

    @SerializedName(value = "droctorname")
    public String doctorName;

    @SerializedName(value = "u_id")
    public String doctorId;

    @SerializedName(value = "paypoint")
    public String price;

    /**
     * The end of the visit slot; it is only used through getReserveTime, which joins it with
     * reserveTimeStart.
     */
    @SerializedName(value = "vis_enddatetime")
    public String reserveTimeEnd;

    @SerializedName(value = "vis_startdatetime")
    public String reserveTimeStart;

    @SerializedName(value = "is_buy")
    public String isBuy;

    @SerializedName(value = "m_department")
    public String department;

    @SerializedName(value = "m_technicalname")
    public String technicalname;

    @SerializedName(value = "droctor_img")
    public String droctorHead;

    @SerializedName(value = "c_bewrite")
    public String description;

    @SerializedName(value = "user_num")
    public String userNum;

    /**
     * Each of the three check flags has a matching *_check_datetime field below; they are kept as
     * unparsed strings.
     */
    @SerializedName(value = "d_check")
    public String dCheck;

    @SerializedName(value = "a_check")
    public String aCheck;

    @SerializedName(value = "u_check")
    public String uCheck;

    @SerializedName(value = "u_check_datetime")
    public String uCheckTime;

    @SerializedName(value = "d_check_datetime")
    public String dCheckTime;

    @SerializedName(value = "a_check_datetime")
    public String aCheckTime;

    @SerializedName(value = "is_status")
    public String isStatus;
    /**
     * No annotation, so it is read from a JSON key named remark.
     */
    public String remark;

    @SerializedName(value = "doctorhospital")
    public String departName;

    @SerializedName(value = "check_admin_name")
    public String checkAdminName;

    @SerializedName(value = "is_check")
    public String isCheck;

    @SerializedName(value = "is_check_datetime")
    public String isCheckDatetime;
    /**
     * 订单类型
     */
    @SerializedName(value = "dtp_class")
    public int orderType;

    @SerializedName(value = "createdatetime")
    public String createDate;

    @Override
    public String getUsername() {
        return userName;
    }


    @Override
    public String getReservePhone() {
        return reversePhone;
    }

    /**
     * Both times are parsed before anything is formatted, so the result is either the full range
     * or an empty string, never half of it. The start is formatted with formatDateMinute and the
     * end with formatTime, joined by "-". Any exception from parsing or formatting, such as a null
     * or malformed field, is swallowed and the empty result is returned.
     */
    @Override
    public String getReserveTime() {
        String result = "";

        try {
            Date start = DateUtils2.parseDateTime(reserveTimeStart);
            Date end = DateUtils2.parseDateTime(reserveTimeEnd);
            result = DateUtils2.formatDateMinute(start) + "-" + DateUtils2.formatTime(end);
        } catch (Exception e) {
            // unparsable times leave the result empty
        }

        return result;
    }

    @Override
    public String getCreateDate() {
        return createDate;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Always returns an empty string; the server's is_status value is reachable only through
     * getIsStatus, not through ReserveDetail.
     */
    @Override
    public String getStatus() {
        return "";
    }

    public String getTechnicalname() {
        return technicalname;
    }

    public void setTechnicalname(String technicalname) {
        this.technicalname = technicalname;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDroctorHead() {
        return droctorHead;
    }

    public void setDroctorHead(String droctorHead) {
        this.droctorHead = droctorHead;
    }

    public String getdCheck() {
        return dCheck;
    }

    public void setdCheck(String dCheck) {
        this.dCheck = dCheck;
    }

    public String getaCheck() {
        return aCheck;
    }

    public void setaCheck(String aCheck) {
        this.aCheck = aCheck;
    }

    public String getuCheck() {
        return uCheck;
    }

    public void setuCheck(String uCheck) {
        this.uCheck = uCheck;
    }

    public String getuCheckTime() {
        return uCheckTime;
    }

    public void setuCheckTime(String uCheckTime) {
        this.uCheckTime = uCheckTime;
    }

    public String getdCheckTime() {
        return dCheckTime;
    }

    public void setdCheckTime(String dCheckTime) {
        this.dCheckTime = dCheckTime;
    }

    public String getaCheckTime() {
        return aCheckTime;
    }

    public void setaCheckTime(String aCheckTime) {
        this.aCheckTime = aCheckTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * isBuy, isStatus and isCheck are kept as the server's raw strings and are not converted to
     * booleans.
     */
    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getCheckAdminName() {
        return checkAdminName;
    }

    public void setCheckAdminName(String checkAdminName) {
        this.checkAdminName = checkAdminName;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getIsCheckDatetime() {
        return isCheckDatetime;
    }

    public void setIsCheckDatetime(String isCheckDatetime) {
        this.isCheckDatetime = isCheckDatetime;
    }
}
