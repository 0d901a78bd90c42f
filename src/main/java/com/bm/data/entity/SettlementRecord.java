/*
 * A settlement (withdrawal) record that Gson fills from wc_* and other keys and that implements
 * both DetailView and TransferView. Both interfaces read the same fields: getTime and
 * getDetailTime share time, getBankNumber and getDetailBankAccount share bankNumber, getZFBNumber
 * and getDetailZFBAccount share zfbNumber, and getType and getDetailType share settlementType. A
 * setter on either interface is therefore visible through the other. Being Serializable, it can
 * also travel as a whole object, for example in an Android Intent or Bundle.
 */
package com.bm.data.entity;

import com.bm.callback.DetailView;
import com.bm.callback.TransferView;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettlementRecord implements DetailView, TransferView,
		Serializable {
	/**
	 * A fixed ID keeps serialized instances readable after compatible changes to the class,
	 * instead of Java computing an ID that could change with the fields and cause an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 银行卡（支付宝）号 */
	@SerializedName(value="bcard_id")
	public String bankNumber;
	@SerializedName(value="bank_name")
	public String bankName;
	/** 结算时间 */
	@SerializedName(value="creatdatetime")
	public String time;
	/** 复币数量 */
	@SerializedName(value="wc_points")
	public String fubi;
	/** 结算金额 */
	@SerializedName(value="wc_pay")
	public String money;
	/** 姓名 */
	@SerializedName(value="d_name")
	public String name;

	/** 银行卡（支付宝）号 */
	@SerializedName(value="netpay_id")
	public String zfbNumber;

	/**
	 * Read from the key d_moblie and shown through getDetailPhone.
	 */
	@SerializedName(value="d_moblie")
	public String phone;
	/** 结算状态 */
	@SerializedName(value="wc_state")
	public int statusMark;

	/** 结算类型 **/
	@SerializedName(value="wc_class")
	public int settlementType;

	@Override
	public int getStatusMark() {
		return statusMark;
	}

	@Override
	public void setStatusMark(int statusMark) {
		this.statusMark = statusMark;
	}

	@Override
	public String getBankNumber() {
		return bankNumber;
	}

	@Override
	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

	


	@Override
	public String getTime() {
		return time;
	}

	@Override
	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String getFubi() {
		return fubi;
	}

	@Override
	public void setFubi(String fubi) {
		this.fubi = fubi;
	}

	/**
	 * Returns the same time field as getTime, so DetailView and TransferView always show the same
	 * settlement time.
	 */
	@Override
	public String getDetailTime() {
		return this.time;
	}

	@Override
	public String getDetailMoney() {
		return this.money;
	}

	@Override
	public String getDetailName() {
		return this.name;
	}

	@Override
	public String getDetailBankAccount() {
		return this.bankNumber;
	}

	@Override
	public String getDetailBankName() {
		return this.bankName;
	}

	@Override
	public String getDetailPhone() {
		return this.phone;
	}

	@Override
	public void setDetailTime(String time) {
		this.time = time;
	}

	@Override
	public void setDetailMoney(String money) {
		this.money = money;
	}

	@Override
	public void setDetailName(String name) {
		this.name = name;
	}

	/**
	 * Writes bankNumber, the same field as setBankNumber, so the last call through either
	 * interface wins.
	 */
	@Override
	public void setDetailBankAccount(String bankAccount) {
		this.bankNumber = bankAccount;
	}

	@Override
	public void setDetailBankName(String bankName) {
		this.bankName = bankName;
	}

	@Override
	public void setDetailPhone(String phone) {
		this.phone = phone;
	}


	/**
	 * zfbNumber is separate from bankNumber; which of the two a screen shows is left to the code
	 * that reads settlementType.
	 */
	@Override
	public String getZFBNumber() {
		return zfbNumber;
	}

	@Override
	public void setZFBNumber(String number) {
		zfbNumber = number;
	}

	@Override
	public String getDetailZFBAccount() {
		return zfbNumber;
	}

	@Override
	public void setDetailZFBAccount(String account) {
		zfbNumber = account;
	}

	/**
	 * Returns the int read from wc_class, which is 0 when the key is missing.
	 */
	@Override
	public int getType() {
		return settlementType;
	}

	@Override
	public void setType(int type) {
		this.settlementType = type;
	}

	@Override
	public int getDetailType() {
		return settlementType;
	}

	@Override
	public void setDetailType(int type) {
		settlementType = type;
	}

}
