/*
 * Holds one topic row as thirteen public strings, each with a getter and setter, so a JSON or
 * reflection mapper can fill it by field name. Ids, times and counts all stay text and are never
 * parsed or checked here. Being Serializable, a whole row can be written out with Java
 * serialization as one object.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A topic of the doctor circle as its list shows it.
 */
public class WeiboTheme implements Serializable {
	public String id;
	public String type;
	/**
	 * doctorid, doctorname and hospitalname are kept as given; nothing checks that they describe
	 * the same doctor.
	 */
	public String doctorid;
	public String doctorname;
	public String hospitalname;
	public String technical;
	public String content;
	public String time;
	/**
	 * count and num are two distinct strings; neither is parsed or compared with the other.
	 */
	public String count;
	public String num;
	/**
	 * filename, imageFileName and imageUrl are independent; no setter updates another, so a caller
	 * that changes one must keep the others in step itself.
	 */
	public String filename;
	public String imageFileName;
	public String imageUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public String getTechnical() {
		return technical;
	}

	public void setTechnical(String technical) {
		this.technical = technical;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getImageFileName() {
		return imageFileName;
	}

	public void setImageFileName(String imageFileName) {
		this.imageFileName = imageFileName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
