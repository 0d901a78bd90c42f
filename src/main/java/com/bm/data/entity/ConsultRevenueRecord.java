/*
 * Holds income, an order date and an update time as strings with plain accessors; income is not
 * numeric, so totals need parsing, and the two times are independent values with no order
 * enforced.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A revenue record of a phone consultation.
 */
public class ConsultRevenueRecord implements Serializable {
	public String income;
	public String orderdate;
	public String update_time;

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getOrderdate() {
		return orderdate;
	}

	public void setOrderdate(String orderdate) {
		this.orderdate = orderdate;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
}
