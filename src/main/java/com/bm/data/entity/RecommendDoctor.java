/*
 * Extends DoctorInfo with five doctor strings and an isChecked flag, all with plain accessors.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A doctor that registration recommends to follow.
 */
public class RecommendDoctor extends DoctorInfo implements Serializable {
	/**
	 * These fields are declared here, so any same-named fields of DoctorInfo are hidden, not
	 * shared, and the two can hold different values.
	 */
	public String doctorid;
	public String doctorname;
	public String hospitalname;
	public String deptname;
	public String technical;
	/**
	 * isChecked is false on a new instance and lives only in this object; setting it changes
	 * nothing else here.
	 */
	public boolean isChecked;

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

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public String getTechnical() {
		return technical;
	}

	public void setTechnical(String technical) {
		this.technical = technical;
	}

	public boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
