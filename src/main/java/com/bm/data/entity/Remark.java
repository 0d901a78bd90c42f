package com.bm.data.entity;

import java.io.Serializable;

/**
 * The two remarks a doctor keeps about a contact.
 */
public class Remark implements Serializable {
	public String remarka;
	public String remarkb;

	public String getRemarka() {
		return remarka;
	}

	public void setRemarka(String remarka) {
		this.remarka = remarka;
	}

	public String getRemarkb() {
		return remarkb;
	}

	public void setRemarkb(String remarkb) {
		this.remarkb = remarkb;
	}
}
