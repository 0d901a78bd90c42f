/*
 * Gson maps an order's JSON into this object. Each @SerializedName ties the one field below it to
 * a server key, and fields without one use their own names as keys unless the Gson instance sets a
 * naming policy. It implements ReserveDetail, so code that lists reservations reads the order
 * through getId, getUsername, getReservePhone, getReserveTime, getPrice, getDescription, getStatus
 * and getCreateDate, while other getters and setters serve screens that work with OrderEntity
 * directly. Every value, money included, is kept as the raw string from the server; nothing is
 * parsed or checked here.
 */
package com.bm.data.entity;

import com.bm.data.model.ReserveDetail;
import com.google.gson.annotations.SerializedName;

public class OrderEntity implements ReserveDetail {
    /**
     * Holds the order's primary key; getID and getId both return it, so setID changes what either
     * accessor returns.
     */
    @SerializedName("order_id")
    public String ID;
    @SerializedName("p_u_id")
    public String userID;
    /**
     * The JSON key is dtp_id, the same key OrderEntityExpert maps to timePartId, though here the
     * value is exposed as an order number.
     */
    @SerializedName("dtp_id")
    public String OrderNumber;
    public String Money;
    @SerializedName("orderclass_name")
    public String ProductName;
    /**
     * Three fields in one declaration with no annotation, so the JSON keys must match Currency,
     * FundingSources and balance exactly, including case.
     */
    public String Currency, FundingSources, balance;
    @SerializedName("createdatetime")
    public String CreateDate;
    @SerializedName("doctor_uid")
    public String doctid;
    /**
     * getPrice hands this paypoint value to ReserveDetail callers, while Money and charges are
     * separate keys that the interface never exposes.
     */
    @SerializedName("paypoint")
    public String Price;
    public String charges;
    // 就诊时间
    @SerializedName("vis_startdatetime")
    public String ReserveTime;
    // 预约电话
    @SerializedName("u_mobliephone")
    public String ReservePhone;
    // 预约信息
    @SerializedName("order_description")
    public String Description;
    // 支付时间
    @SerializedName("paydatetime")
    public String PaymentTime;
    // 支付方式
    public String type;
    /**
     * remark, type and Handle carry no annotation and are read from keys spelled exactly like the
     * fields.
     */
    public String remark;
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * Passed through unchanged by getStatus, so any status code the server sends reaches
     * ReserveDetail callers as is.
     */
    @SerializedName("is_orderstatus")
    public String status;
    public String Handle;
    @SerializedName(value="u_name")
    public String username;

    @SerializedName(value="m_doctorname")
    public String doctorname;
    @SerializedName(value="doctor_hname")
    public String hospitalname;
    /**
     * Read from the key vis_enddatetime; unlike OrderEntityExpert, getReserveTime here returns
     * only the start time and never uses this end value.
     */
    public String vis_enddatetime;

    @SerializedName(value = "doctor_mobile")
    public String doctorphone;

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFundingSources() {
        return FundingSources;
    }

    public void setFundingSources(String FundingSources) {
        this.FundingSources = FundingSources;
    }

    @Override
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getDoctid() {
        return doctid;
    }

    public void setDoctid(String doctid) {
        this.doctid = doctid;
    }

    @Override
    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getCharges() {
        return charges;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    /**
     * Returns the raw vis_startdatetime string with no formatting, or null when the key was
     * absent.
     */
    @Override
    public String getReserveTime() {
        return ReserveTime;
    }

    public void setReserveTime(String ReserveTime) {
        this.ReserveTime = ReserveTime;
    }

    @Override
    public String getReservePhone() {
        return ReservePhone;
    }

    public void setReservePhone(String ReservePhone) {
        this.ReservePhone = ReservePhone;
    }

    @Override
    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getPaymentTime() {
        return PaymentTime;
    }

    public void setPaymentTime(String PaymentTime) {
        this.PaymentTime = PaymentTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHandle() {
        return Handle;
    }

    public void setHandle(String Handle) {
        this.Handle = Handle;
    }

    @Override
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVis_enddatetime() {
        return vis_enddatetime;
    }

    public void setVis_enddatetime(String vis_enddatetime) {
        this.vis_enddatetime = vis_enddatetime;
    }

    /**
     * The ReserveDetail form of the identifier; it returns the same ID field as getID, so the two
     * can never differ.
     */
    @Override
    public String getId() {
        return ID;
    }

    /**
     * Comes from doctor_mobile and is distinct from ReservePhone, which holds the patient's
     * u_mobliephone.
     */
    public String getDoctorphone() {
        return doctorphone;
    }

    public void setDoctorphone(String doctorphone) {
        this.doctorphone = doctorphone;
    }


}
