package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A hospital department of the register screens' department list.
 */
public class DepartEntity implements HasNameAndId, Serializable {
	// the server's area lists (City) name their fields so
	@SerializedName("ID")
	public String id;
	@SerializedName("e_name")
	public String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
