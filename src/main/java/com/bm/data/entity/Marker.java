/*
 * Holds four strings with plain accessors and no checks, so owner and username are not compared,
 * the same pair may appear in several instances, and content may be null or empty as set.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A note that an owner keeps about a user (Table_Marker).
 */
public class Marker implements Serializable {
	public String id;
	public String owner;
	public String username;
	public String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
