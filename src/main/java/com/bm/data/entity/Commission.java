/*
 * Holds one commission record as thirteen string fields with plain accessors; no field is parsed,
 * checked or derived from another.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A commission record of an order.
 */
public class Commission implements Serializable {
	public String id;
	/**
	 * cid is a separate field from id; both are stored as given and nothing here relates them.
	 */
	public String cid;
	public String type;
	public String userId;
	public String userName;
	public String doctorId;
	public String doctorName;
	public String orderName;
	public String orderTime;
	/**
	 * price and commission are both text, so any arithmetic, such as summing commissions, needs
	 * parsing first, and this class never computes commission from price.
	 */
	public String price;
	public String commission;
	/**
	 * commissionClass is stored beside type with no rule linking the two values.
	 */
	public String commissionClass;
	/**
	 * Field and accessor names follow this spelling, so renaming either changes the name under
	 * which reflection-based mappers see the property.
	 */
	public String creatdatetime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getCommissionClass() {
		return commissionClass;
	}

	public void setCommissionClass(String commissionClass) {
		this.commissionClass = commissionClass;
	}

	public String getCreatdatetime() {
		return creatdatetime;
	}

	public void setCreatdatetime(String creatdatetime) {
		this.creatdatetime = creatdatetime;
	}
}
