/*
 * Holds one record mapped to JSON by Gson, using the @SerializedName key where one is given and
 * the field name otherwise. The image is stored as two fields: doctoridimg holds the URL up to its
 * last slash and u_img_filename holds the rest. setDoctoridimg splits a full URL into these two
 * fields, and getDoctoridimg rejoins them the same way UserInfo handles its avatar.
 */
package com.bm.data.entity;

import com.bm.util.AppUtils;
import com.google.gson.annotations.SerializedName;

public class WeiboUserEntity {
	/**
	 * The two ids come from different keys: this one from "mydoctor_uid" and doctorid from "u_id".
	 */
	@SerializedName("mydoctor_uid")
	public String mydoctorid; //  医生好友id
    @SerializedName("u_id")
    public String doctorid;  //  医生id
    @SerializedName("m_doctorname")
    public String doctorname; //姓名
    public String m_dname; //科室
    @SerializedName("u_img_url")
    public String doctoridimg; // 医生头像
    public String u_img_filename; //头像

    @SerializedName("m_hname")
    public String hospitalname; //医院名称
    @SerializedName("m_technicalname")
    public String technical; //职称
    public String creatdatetime; //创建时间
	public String getMydoctorid() {
		return mydoctorid;
	}
	public void setMydoctorid(String mydoctorid) {
		this.mydoctorid = mydoctorid;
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
	/**
	 * Follows the same joining rule as UserInfo.getAvatar: empty parts are skipped, and "/" is
	 * added only when neither part supplies one.
	 */
	public String getDoctoridimg()
	{
		StringBuffer sbf = new StringBuffer();
		if (!AppUtils.isEmptyOrNull(doctoridimg)) {
			sbf.append(doctoridimg);
		}
		if (!AppUtils.isEmptyOrNull(u_img_filename)) {
			if (sbf.toString().endsWith("/") || u_img_filename.startsWith("/")) {
			} else {
				sbf.append("/");
			}
			sbf.append(u_img_filename);
		}
		return sbf.toString();
	}
	/**
	 * Splits at the last slash like UserInfo.setAvatar. Input that is null, empty or has no slash
	 * is ignored.
	 */
	public void setDoctoridimg(String doctoridimg) {
		if (!AppUtils.isEmptyOrNull(doctoridimg) && doctoridimg.contains("/")) {
			try {
				this.doctoridimg = doctoridimg.substring(0,doctoridimg.lastIndexOf("/")+1);
				this.u_img_filename = doctoridimg.substring(doctoridimg.lastIndexOf("/")+1);
			} catch (Exception e) {
			}
		}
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
	
	
	public String getU_img_filename() {
		return u_img_filename;
	}
	/**
	 * Replaces only the file-name half, so the next getDoctoridimg pairs it with the existing
	 * prefix.
	 */
	public void setU_img_filename(String u_img_filename) {
		this.u_img_filename = u_img_filename;
	}
	public String getCreatdatetime() {
		return creatdatetime;
	}
	public void setCreatdatetime(String creatdatetime) {
		this.creatdatetime = creatdatetime;
	}
	public String getM_dname() {
		return m_dname;
	}
	public void setM_dname(String m_dname) {
		this.m_dname = m_dname;
	}
    
    
}
