/*
 * Holds one friend-request message as ten string fields with plain accessors and no logic.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A friend request or its answer, as Table_FriendshipMessage holds it.
 */
public class FriendshipMessage implements Serializable {
	public String id;
	public String type;
	public String message;
	/**
	 * from and to sit beside fromuid and touid as separate fields; nothing here derives one pair
	 * from the other or checks that they agree.
	 */
	public String from;
	public String to;
	public String fromuid;
	public String touid;
	public String realname;
	public String head;
	/**
	 * isReaded is a string rather than a boolean and, unlike TalkMessage.readed, has no default,
	 * so a new instance holds null until it is set.
	 */
	public String isReaded;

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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getFromuid() {
		return fromuid;
	}

	public void setFromuid(String fromuid) {
		this.fromuid = fromuid;
	}

	public String getTouid() {
		return touid;
	}

	public void setTouid(String touid) {
		this.touid = touid;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getIsReaded() {
		return isReaded;
	}

	public void setIsReaded(String isReaded) {
		this.isReaded = isReaded;
	}
}
