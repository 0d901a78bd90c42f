/*
 * Holds one contact as sixteen string fields with plain accessors and no logic, so every value,
 * including status, type, gender and times, stays text in whatever form it was set.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A contact (patient or doctor) as the contact list and the local table Table_ContactInfo hold it.
 */
public class ContactInfo implements Serializable {
	public String id;
	public String headPath;
	/**
	 * username and realname are separate values; nothing here falls back from one to the other
	 * when one is null or empty.
	 */
	public String username;
	public String realname;
	public String status;
	public String type;
	public String phone;
	public String gender;
	public String group;
	public String mail;
	/**
	 * voipAccount is kept apart from username and is not derived from it here.
	 */
	public String voipAccount;
	public String extra;
	/**
	 * Being text, sorting contacts by this orders by characters unless the caller parses it first,
	 * which matches time order only when every value shares one fixed-width format; for example
	 * "9:05" sorts after "10:00".
	 */
	public String lastestMessageTime;
	/**
	 * baby_birthday and the two u_ fields use underscore names while the rest use camel case; each
	 * accessor copies its field's spelling, so the property names differ in style.
	 */
	public String baby_birthday;
	public String u_commentsname;
	public String u_level;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHeadPath() {
		return headPath;
	}

	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getVoipAccount() {
		return voipAccount;
	}

	public void setVoipAccount(String voipAccount) {
		this.voipAccount = voipAccount;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getLastestMessageTime() {
		return lastestMessageTime;
	}

	public void setLastestMessageTime(String lastestMessageTime) {
		this.lastestMessageTime = lastestMessageTime;
	}

	public String getBaby_birthday() {
		return baby_birthday;
	}

	public void setBaby_birthday(String baby_birthday) {
		this.baby_birthday = baby_birthday;
	}

	public String getU_commentsname() {
		return u_commentsname;
	}

	public void setU_commentsname(String u_commentsname) {
		this.u_commentsname = u_commentsname;
	}

	public String getU_level() {
		return u_level;
	}

	public void setU_level(String u_level) {
		this.u_level = u_level;
	}
}
