/*
 * Holds one time part a doctor offers, mostly as strings plus a boolean sended and an int price,
 * all with plain accessors and no checks between fields.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A time part a doctor offers for phone appointments (Table_DoctorTimepart).
 */
public class DoctorTimepart implements Serializable {
	public String id;
	public String createtime;
	public String date;
	public String docid;
	public String doctortimepart;
	/**
	 * isbuy is a string, not a boolean, so callers compare text values; null means it was never
	 * set.
	 */
	public String isbuy;
	/**
	 * servicefees is text while price is an int; the two are independent and nothing here converts
	 * or checks one against the other.
	 */
	public String servicefees;
	public String week;
	/**
	 * sended is false on a new instance until setSended is called.
	 */
	public boolean sended;
	/**
	 * price defaults to 0, so a price of 0 cannot be told apart from one never set; unit is a
	 * separate string not tied to price here.
	 */
	public int price;
	public String unit;
	/**
	 * vis_enddatetime and is_status are stored as given, and nothing here compares the end time
	 * with date or createtime.
	 */
	public String vis_enddatetime;
	public String is_status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDocid() {
		return docid;
	}

	public void setDocid(String docid) {
		this.docid = docid;
	}

	public String getDoctortimepart() {
		return doctortimepart;
	}

	public void setDoctortimepart(String doctortimepart) {
		this.doctortimepart = doctortimepart;
	}

	public String getIsbuy() {
		return isbuy;
	}

	public void setIsbuy(String isbuy) {
		this.isbuy = isbuy;
	}

	public String getServicefees() {
		return servicefees;
	}

	public void setServicefees(String servicefees) {
		this.servicefees = servicefees;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public boolean getSended() {
		return sended;
	}

	public void setSended(boolean sended) {
		this.sended = sended;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getVis_enddatetime() {
		return vis_enddatetime;
	}

	public void setVis_enddatetime(String vis_enddatetime) {
		this.vis_enddatetime = vis_enddatetime;
	}

	public String getIs_status() {
		return is_status;
	}

	public void setIs_status(String is_status) {
		this.is_status = is_status;
	}
}
