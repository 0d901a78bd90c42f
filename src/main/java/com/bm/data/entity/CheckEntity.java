/*
 * Holds a check item as plain public fields with matching accessors, and can nest more items of
 * the same type, so one entity may head a tree of any depth. Nothing is validated or copied:
 * setters store the given references.
 */
package com.bm.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One check item of a prenatal check record: its name, node, type and values.
 */
public class CheckEntity implements Serializable {
	public String name;
	/**
	 * Serializing this entity also serializes every nested item in this list, down the whole tree.
	 */
	public List<CheckEntity> node;
	public String type;
	public String value;
	public List<String> values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CheckEntity> getNode() {
		return node;
	}

	public void setNode(List<CheckEntity> node) {
		this.node = node;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
