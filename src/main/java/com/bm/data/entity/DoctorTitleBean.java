/*
 * Simple pair of a value and a display name for a doctor title.
 */
package com.bm.data.entity;

public class DoctorTitleBean {
	public String value, name;
}
