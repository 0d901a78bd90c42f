/*
 * Holds one card's revenue entry: card number, holder name and mobile, integral change and update
 * time. Each value can be read through its public field or through the matching getter and setter.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A revenue record of an issued card.
 */
public class CardRevenueRecord implements Serializable {
	public String cardno;
	public String username;
	public String usermobile;
	/**
	 * integral_change is held as text, so a caller must parse it and handle null before doing
	 * arithmetic.
	 */
	public String integral_change;
	public String update_time;

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsermobile() {
		return usermobile;
	}

	public void setUsermobile(String usermobile) {
		this.usermobile = usermobile;
	}

	public String getIntegral_change() {
		return integral_change;
	}

	public void setIntegral_change(String integral_change) {
		this.integral_change = integral_change;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
}
