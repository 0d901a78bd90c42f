package com.bm.data.entity;

import java.io.Serializable;

/**
 * A hospital department of the register screens' department list.
 */
public class DepartEntity implements HasNameAndId, Serializable {
	public String id;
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
