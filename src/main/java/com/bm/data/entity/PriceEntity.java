package com.bm.data.entity;

import java.io.Serializable;

/**
 * A price of a service and its unit.
 */
public class PriceEntity implements Serializable {
	public String price;
	public String unit;

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
