/*
 * Holds one revenue entry as three public strings with matching getters and setters; amount and
 * datetime stay text, so any arithmetic or date parsing falls to the caller.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * One revenue entry of a day.
 */
public class ToDayRevenue implements Serializable {
	public String type;
	public String amount;
	public String datetime;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
}
