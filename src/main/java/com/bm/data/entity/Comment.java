/*
 * Holds one comment as ten string fields with plain accessors, with no logic, parsing or
 * validation.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A comment of a doctor circle topic.
 */
public class Comment implements Serializable {
	public String id;
	/**
	 * entryid is stored as given; nothing here checks it against any topic.
	 */
	public String entryid;
	public String doctorid;
	public String doctorname;
	public String hospitalname;
	public String message;
	/**
	 * time stays a string in whatever form it was set, so no parsing or formatting happens here
	 * and ordering comments by it is left to the caller.
	 */
	public String time;
	/**
	 * main_c_id, main_doctor_uid and main_doctor_name are kept beside id, doctorid and doctorname
	 * as separate fields; nothing here ties or checks one set against the other, so a change to
	 * one leaves the other as it was.
	 */
	public String main_c_id;
	public String main_doctor_uid;
	public String main_doctor_name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEntryid() {
		return entryid;
	}

	public void setEntryid(String entryid) {
		this.entryid = entryid;
	}

	public String getDoctorid() {
		return doctorid;
	}

	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}

	public String getDoctorname() {
		return doctorname;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public String getHospitalname() {
		return hospitalname;
	}

	public void setHospitalname(String hospitalname) {
		this.hospitalname = hospitalname;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMain_c_id() {
		return main_c_id;
	}

	public void setMain_c_id(String main_c_id) {
		this.main_c_id = main_c_id;
	}

	public String getMain_doctor_uid() {
		return main_doctor_uid;
	}

	public void setMain_doctor_uid(String main_doctor_uid) {
		this.main_doctor_uid = main_doctor_uid;
	}

	public String getMain_doctor_name() {
		return main_doctor_name;
	}

	public void setMain_doctor_name(String main_doctor_name) {
		this.main_doctor_name = main_doctor_name;
	}
}
