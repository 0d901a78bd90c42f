/*
 * Holds only an id and a date title as strings with plain accessors; the class keeps no list of
 * projects itself.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A dated group of check record projects.
 */
public class CheckRecordGroup implements Serializable {
	public String id;
	public String datetitle;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDatetitle() {
		return datetitle;
	}

	public void setDatetitle(String datetitle) {
		this.datetitle = datetitle;
	}
}
