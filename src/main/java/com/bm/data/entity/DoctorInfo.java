/*
 * Serializable profile of a doctor as returned by the server: most fields are strings mapped from
 * prefixed JSON keys, u_ for account data and m_ for profile data. The avatar is held in two
 * parts, a base path in doctoridimg and a file name in u_img_filename. setDoctoridimg splits a
 * full address at its last slash, and getDoctoridimg joins the parts back with one slash. Gson
 * fills fields directly, so after parsing, doctoridimg holds the raw u_img_url value and the
 * getter still appends u_img_filename. The rest are plain accessors, with getDoctorid as a second
 * name for getId.
 */
package com.bm.data.entity;

import com.bm.util.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 医生基本信息
 */
public class DoctorInfo implements Serializable {

    /**
     * Keeps instances written by Java serialization readable after the class changes; changing the
     * value makes previously serialized copies fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = 8933524700489505194L;
    /**
     * 医生编号
     */
    public @SerializedName("u_id")
    String id;
    /**
     * 医生密码
     */
    public String u_password;
    /**
     * 医生类型
     */
    public String u_class;
    /**
     * 用户注册设备类型
     */
    public String u_reg_class;
    /**
     * 账户
     */
    public String u_payaccount;
    /**
     * 账户积分
     */
    public String u_paypoints;
    /**
     * 创建时间
     */
    public String u_reg_datetime;
    /**
     * 账户状态
     */
    public String u_state;
    /**
     * 头像地址
     */
    public String u_img_filename;
    /**
     * 权限级别
     */
    public String u_level;
    /**
     * 用户级别
     */
    public String u_dbtag;
    /**
     * 用户名（医生姓名）
     */
    public @SerializedName("m_doctorname")
    String doctorname;
    /**
     * 手机
     */
    public @SerializedName("u_mobile")
    String mobilephone;
    /**
     * 座机
     */
    public @SerializedName("m_telphone")
    String telphone;
    /**
     * 接诊时间
     */
    public @SerializedName("m_visitingTime")
    String visitingTime;
    /**
     * 擅长科目
     */
    public @SerializedName("m_goodAt")
    String goodAt;
    /**
     * 职业描述
     */
    public @SerializedName("m_descr")
    String descr;
    /**
     * 邮箱
     */
    public @SerializedName("m_doctormail")
    String doctormail;
    /**
     * 头像地址
     */
    public @SerializedName("u_img_url")
    String doctoridimg;
    /**
     * 医生昵称（真实姓名）
     */
    public String remarks;
    /**
     * 虚拟资金
     */
    public @SerializedName("m_virtualmoney")
    String VirtualMoney;
    /**
     * 单位
     */
    public @SerializedName("m_unit")
    String unit;
    /**
     * 医生类型
     */
    public @SerializedName("m_type")
    String type;
    /**
     * 医院名称
     */
    public @SerializedName("m_hname")
    String hospitalname;
    /**
     * 医生性别
     */
    public @SerializedName("m_sex")
    String sex;
    /**
     * 所属科室
     */
    public @SerializedName("m_dname")
    String deptname;
    /**
     * 职称
     */
    public @SerializedName("m_technicalname")
    String technical;
    /**
     * 医院编号
     */
    public String hid;
    /**
     * 科室编号
     */
    public String did;
    /**
     * 职称证书
     */
    public @SerializedName("m_doctortechnicalimg")
    String doctortechnicalimg;
    /**
     * 评分
     */
    public String score;
    /**
     * 创建时间
     */
    public String createtime;
    /**
     * 子账户id(云之讯)
     */
    public @SerializedName("u_clound_account")
    String subAccountid;
    /**
     * 子账户token(云之讯)
     */
    public @SerializedName("u_clound_password")
    String subToken;
    /**
     * voipAccount(云之讯)
     */
    public @SerializedName("u_voip_account")
    String voipAccount;
    /**
     * voipPassword(云之讯)
     */
    public @SerializedName("u_voip_password")
    String voipPwd;

    /**
     * 状态
     */
    public String states;


    /**
     * Fields from here on have no SerializedName, so Gson matches them to JSON keys spelled
     * exactly as the field names.
     */
    public String m_hprovince;//所在省
    /**
     * Names and ids of province and city are separate keys, and nothing here keeps a name in step
     * with its id, so an update must set both.
     */
    public String m_hprovinceid;//所在省的id
    public String m_hcity;//所在市
    public String m_hcityid;//所在市的id
    public String m_technicalnameid;//职称的id
    /**
     * Separate from remarks: remarks reads the key remarks, and this field reads the key
     * m_remarks.
     */
    public String m_remarks;//职业描述
    public String m_datacheck;
    public String m_ranknum;//医生等级
    /**
     * Distinct from mobilephone, which is filled from u_mobile.
     */
    public String m_mobilephone;//医院电话

    public String getM_mobilephone() {
        return m_mobilephone;
    }

    public void setM_mobilephone(String m_mobilephone) {
        this.m_mobilephone = m_mobilephone;
    }

    /**
     * Returns the value parsed from u_id; getDoctorid returns the same field.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getU_password() {
        return u_password;
    }

    public void setU_password(String u_password) {
        this.u_password = u_password;
    }

    public String getU_class() {
        return u_class;
    }

    public void setU_class(String u_class) {
        this.u_class = u_class;
    }

    public String getU_reg_class() {
        return u_reg_class;
    }

    public void setU_reg_class(String u_reg_class) {
        this.u_reg_class = u_reg_class;
    }

    public String getU_payaccount() {
        return u_payaccount;
    }

    public void setU_payaccount(String u_payaccount) {
        this.u_payaccount = u_payaccount;
    }

    public String getU_paypoints() {
        return u_paypoints;
    }

    public void setU_paypoints(String u_paypoints) {
        this.u_paypoints = u_paypoints;
    }

    public String getU_reg_datetime() {
        return u_reg_datetime;
    }

    public void setU_reg_datetime(String u_reg_datetime) {
        this.u_reg_datetime = u_reg_datetime;
    }

    public String getU_state() {
        return u_state;
    }

    public void setU_state(String u_state) {
        this.u_state = u_state;
    }

    public String getU_level() {
        return u_level;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public String getU_dbtag() {
        return u_dbtag;
    }

    public void setU_dbtag(String u_dbtag) {
        this.u_dbtag = u_dbtag;
    }

    /**
     * The display name comes from m_doctorname; remarks is a separate field.
     */
    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    /**
     * Filled from m_visitingTime, the same column VisitTimeRemoteDataSource.save writes.
     */
    public String getVisitingTime() {
        return visitingTime;
    }

    public void setVisitingTime(String visitingTime) {
        this.visitingTime = visitingTime;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getDoctormail() {
        return doctormail;
    }

    public void setDoctormail(String doctormail) {
        this.doctormail = doctormail;
    }

    public String getDoctoridimg() {
        StringBuffer sb = new StringBuffer();
        // 判断前段是否为空
        if (!AppUtils.isEmptyOrNull(this.doctoridimg)) {
            sb.append(doctoridimg);
        }
        // 判断后段是否为空
        if (!AppUtils.isEmptyOrNull(this.u_img_filename)) {
            // A separator is added only between two non-empty parts that lack one at the join, so
            // a lone file name is returned as it is.
            if (sb.length() > 0 && !sb.toString().endsWith("/") && !this.u_img_filename.startsWith("/")) {
                sb.append("/");
            }
            // The file name is appended after any separator; with an empty base it becomes the
            // whole result.
            sb.append(this.u_img_filename);
        }
        return sb.toString();
    }

    public void setDoctoridimg(String doctoridimg) {
        // 判断合法性
        if (!AppUtils.isEmptyOrNull(doctoridimg) && doctoridimg.contains("/")) {
            try {
                // 最后一个下标
                int index = doctoridimg.lastIndexOf("/");
                // 存储前端的路径
                this.doctoridimg = doctoridimg.substring(0, index + 1);
                // 存储后端的路径
                this.u_img_filename = doctoridimg.substring(index + 1);
            } catch (Exception e) {
            }
        }
    }

    /**
     * VirtualMoney is filled from m_virtualmoney and kept as a string, so any arithmetic needs the
     * caller to parse it.
     */
    public String getVirtualMoney() {
        return VirtualMoney;
    }

    public void setVirtualMoney(String virtualMoney) {
        VirtualMoney = virtualMoney;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHospitalname() {
        // Filled from m_hname; hid holds the hospital id separately.
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    /**
     * hid and did have no SerializedName and read the keys hid and did directly.
     */
    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDoctortechnicalimg() {
        return doctortechnicalimg;
    }

    public void setDoctortechnicalimg(String doctortechnicalimg) {
        this.doctortechnicalimg = doctortechnicalimg;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * These four account values come from u_clound_account, u_clound_password, u_voip_account and
     * u_voip_password; their getters and setters only pass them through.
     */
    public String getSubAccountid() {
        return subAccountid;
    }

    public void setSubAccountid(String subAccountid) {
        this.subAccountid = subAccountid;
    }

    public String getSubToken() {
        return subToken;
    }

    public void setSubToken(String subToken) {
        this.subToken = subToken;
    }

    public String getVoipAccount() {
        return voipAccount;
    }

    public void setVoipAccount(String voipAccount) {
        this.voipAccount = voipAccount;
    }

    public String getVoipPwd() {
        return voipPwd;
    }

    public void setVoipPwd(String voipPwd) {
        this.voipPwd = voipPwd;
    }

    /**
     * Alias of getId for callers that expect a doctor id; there is no matching setter, so use
     * setId.
     */
    public String getDoctorid() {
        return id;
    }

    public String getM_hprovince() {
        return m_hprovince;
    }

    public void setM_hprovince(String m_hprovince) {
        this.m_hprovince = m_hprovince;
    }

    public String getM_hprovinceid() {
        return m_hprovinceid;
    }

    public void setM_hprovinceid(String m_hprovinceid) {
        this.m_hprovinceid = m_hprovinceid;
    }

    public String getM_hcity() {
        return m_hcity;
    }

    public void setM_hcity(String m_hcity) {
        this.m_hcity = m_hcity;
    }

    public String getM_hcityid() {
        return m_hcityid;
    }

    public void setM_hcityid(String m_hcityid) {
        this.m_hcityid = m_hcityid;
    }

    public String getM_technicalnameid() {
        return m_technicalnameid;
    }

    public void setM_technicalnameid(String m_technicalnameid) {
        this.m_technicalnameid = m_technicalnameid;
    }

    public String getM_remarks() {
        return m_remarks;
    }

    public void setM_remarks(String m_remarks) {
        this.m_remarks = m_remarks;
    }

    public String getM_datacheck() {
        return m_datacheck;
    }

    public void setM_datacheck(String m_datacheck) {
        this.m_datacheck = m_datacheck;
    }

    public String getM_ranknum() {
        return m_ranknum;
    }

    public void setM_ranknum(String m_ranknum) {
        this.m_ranknum = m_ranknum;
    }
}
