/*
 * Holds one week day's visiting times as two text slots, each paired with a flag for whether it is
 * on; the flags are plain booleans, so a new entity has both slots off until set.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * The visiting times of one week day: morning and afternoon text and whether each is on.
 */
public class VisitTimeEntity implements Serializable {
	/**
	 * week is free text; nothing here ties it to a day number or checks it.
	 */
	public String week;
	public String am;
	public String pm;
	public boolean amChecked;
	public boolean pmChecked;

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getAm() {
		return am;
	}

	public void setAm(String am) {
		this.am = am;
	}

	public String getPm() {
		return pm;
	}

	public void setPm(String pm) {
		this.pm = pm;
	}

	public boolean getAmChecked() {
		return amChecked;
	}

	public void setAmChecked(boolean amChecked) {
		this.amChecked = amChecked;
	}

	public boolean getPmChecked() {
		return pmChecked;
	}

	public void setPmChecked(boolean pmChecked) {
		this.pmChecked = pmChecked;
	}
}
