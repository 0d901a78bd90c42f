/*
 * Holds one recent conversation as five strings with plain accessors and no logic.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A conversation of the recent list: the contact (cid), the last message, its owner and time.
 */
public class RecentContact implements Serializable {
	public String id;
	public String cid;
	public String message;
	public String owner;
	/**
	 * Being text, sorting the recent list by this follows string order, which matches time order
	 * only when all values share one fixed-width format; for example "9:05" sorts after "10:00".
	 */
	public String lastestMessageTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getLastestMessageTime() {
		return lastestMessageTime;
	}

	public void setLastestMessageTime(String lastestMessageTime) {
		this.lastestMessageTime = lastestMessageTime;
	}
}
