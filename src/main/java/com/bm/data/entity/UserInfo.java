/*
 * Holds one user's profile mapped to JSON by Gson: annotated fields use the key named in
 * @SerializedName, and the rest use a key equal to the field name. Implementing Serializable lets
 * a whole instance be stored or passed as a serialized object. Most accessors read or write a
 * single field. The avatar is the exception: it is kept in two fields, avatar for the URL up to
 * and including its last slash and u_img_filename for the part after it. setAvatar splits a full
 * URL into that pair and getAvatar joins the pair back, so the two fields must be kept consistent
 * as one value.
 */
package com.bm.data.entity;

import com.bm.util.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable
{
	@SerializedName("u_id")
	public String id;
	@SerializedName("u_realname")
	public String username;
	@SerializedName("u_email")
	public String email;
	@SerializedName("u_sex")
	public String sex;

	@SerializedName("u_mobile")
	public String usermobile;
	@SerializedName("u_birthday")
	public String userbirthday;

	public String CardNum;//会员卡号

	@SerializedName("u_level")
	public String VipLevel;//会员等级

	@SerializedName("u_paypoints")
	public String VirtualMoney;//虚拟币

	/**
	 * Gson writes the "u_img_url" value here directly without calling setAvatar, so the value is
	 * not split. getAvatar still appends u_img_filename to it.
	 */
	@SerializedName("u_img_url")
	public String avatar;//头像

	@SerializedName("u_address")
	public String address;//地址

	public String password;
	
	/**
	 * Filled from the "u_province" key, not from a key named after the field.
	 */
	@SerializedName("u_province")
	public String area;//地区
	/**
	 * Keys such as "u_hight" must match the server's JSON spelling exactly, or the field stays
	 * null.
	 */
	@SerializedName("u_hight")
	public String height;//身高
	@SerializedName("u_weight")
	public String weight;//体重
	/**
	 * Read from "baby_birthday", while the baby fields below use their own names as keys.
	 */
	@SerializedName("baby_birthday")
	public String childbirthday;//宝宝生日

	@SerializedName("u_voip_account")
	public String voipAccount;
	
	@SerializedName("u_voip_password")
	public String voipPwd;
	
	/**
	 * The "u_clound_account" and "u_clound_password" keys fill subAccountid and subToken.
	 */
	@SerializedName("u_clound_account")
	public String subAccountid;//云通讯ID
	@SerializedName("u_clound_password")
	public String subToken;//云通讯Token
	
	
	/********************************* 宝宝信息 ***********************************/
	public String baby_sex;//宝宝性别
	public String baby_hight;//宝宝身高
	public String baby_weight;//宝宝体重
	
	
	public String u_class; //用户类型
	public String u_reg_class; //用户注册分类
	public String u_payaccount;//用户消费账户额度
	public String u_reg_datetime; //用户注册时间
	public String u_alias;//用户昵称
	public String u_qq;//用户QQ号码
	public String u_edu_class;// 用户文化程度
	public String u_income_class;//用户收入等级
	
	public String u_work_infor;//用户工作信息
	public String u_marital_status; //用户婚姻状况
	public String u_is_car;//是否有私家车
	public String u_is_pet;//是否已经养宠物
	
	
	/**
	 * The key is the all-lowercase "groupname", which differs from the field name only in case.
	 */
	@SerializedName("groupname")
	public String groupName;  //分组名称  
	
	public String u_commentsname;  //备注  
	
	
	public String u_city;
	
	
	public String states;//状态
	/**
	 * File-name half of the avatar, filled by Gson from "u_img_filename" or by setAvatar. It has
	 * no accessor of its own and is read only through getAvatar.
	 */
	public String u_img_filename;//图片名称    
	public String sub_uid;//云通讯子帐号 id
	


	

	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getUserbirthday() {
		return userbirthday;
	}
	public void setUserbirthday(String userbirthday) {
		this.userbirthday = userbirthday;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getChildbirthday() {
		return childbirthday;
	}
	public void setChildbirthday(String childbirthday) {
		this.childbirthday = childbirthday;
	}
	public String getUsermobile() {
		return usermobile;
	}
	public void setUsermobile(String usermobile) {
		this.usermobile = usermobile;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCardNum() {
		return CardNum;
	}
	public void setCardNum(String cardNum) {
		CardNum = cardNum;
	}
	public String getVipLevel() {
		return VipLevel;
	}
	public void setVipLevel(String vipLevel) {
		VipLevel = vipLevel;
	}
	public String getVirtualMoney() {
		return VirtualMoney;
	}
	public void setVirtualMoney(String virtualMoney) {
		VirtualMoney = virtualMoney;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getAvatar() {
		StringBuffer sbf = new StringBuffer();
		if (!AppUtils.isEmptyOrNull(avatar)) {
			sbf.append(avatar);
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
	public void setAvatar(String avatar) {
		if (!AppUtils.isEmptyOrNull(avatar) && avatar.contains("/")) {
			try {
				// The prefix keeps its trailing slash, which stops getAvatar from inserting a
				// second one.
				this.avatar = avatar.substring(0,avatar.lastIndexOf("/")+1);
				this.u_img_filename = avatar.substring(avatar.lastIndexOf("/")+1);
			} catch (Exception e) {
			}
		}
	}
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
	public String getU_reg_datetime() {
		return u_reg_datetime;
	}
	public void setU_reg_datetime(String u_reg_datetime) {
		this.u_reg_datetime = u_reg_datetime;
	}
	public String getU_alias() {
		return u_alias;
	}
	public void setU_alias(String u_alias) {
		this.u_alias = u_alias;
	}
	public String getU_qq() {
		return u_qq;
	}
	public void setU_qq(String u_qq) {
		this.u_qq = u_qq;
	}
	public String getU_edu_class() {
		return u_edu_class;
	}
	public void setU_edu_class(String u_edu_class) {
		this.u_edu_class = u_edu_class;
	}
	public String getU_income_class() {
		return u_income_class;
	}
	public void setU_income_class(String u_income_class) {
		this.u_income_class = u_income_class;
	}
	public String getU_work_infor() {
		return u_work_infor;
	}
	public void setU_work_infor(String u_work_infor) {
		this.u_work_infor = u_work_infor;
	}
	public String getU_marital_status() {
		return u_marital_status;
	}
	public void setU_marital_status(String u_marital_status) {
		this.u_marital_status = u_marital_status;
	}
	public String getU_is_car() {
		return u_is_car;
	}
	public void setU_is_car(String u_is_car) {
		this.u_is_car = u_is_car;
	}
	public String getU_is_pet() {
		return u_is_pet;
	}
	public void setU_is_pet(String u_is_pet) {
		this.u_is_pet = u_is_pet;
	}
	public String getBaby_sex() {
		return baby_sex;
	}
	public void setBaby_sex(String baby_sex) {
		this.baby_sex = baby_sex;
	}
	public String getBaby_hight() {
		return baby_hight;
	}
	public void setBaby_hight(String baby_hight) {
		this.baby_hight = baby_hight;
	}
	public String getBaby_weight() {
		return baby_weight;
	}
	public void setBaby_weight(String baby_weight) {
		this.baby_weight = baby_weight;
	}
	public String getU_city() {
		return u_city;
	}
	public void setU_city(String u_city) {
		this.u_city = u_city;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getU_commentsname() {
		return u_commentsname;
	}
	public void setU_commentsname(String u_commentsname) {
		this.u_commentsname = u_commentsname;
	}

}
