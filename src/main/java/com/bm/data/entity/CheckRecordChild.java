/*
 * Carries one measured project as four strings with accessors and no logic, so values, units and
 * levels stay text and any numeric comparison or conversion is left to the reader; a null field
 * means it was never set.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * One measured project of a check record.
 */
public class CheckRecordChild implements Serializable {
	public String projectname;
	public String projectvalue;
	public String unit;
	public String level;

	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public String getProjectvalue() {
		return projectvalue;
	}

	public void setProjectvalue(String projectvalue) {
		this.projectvalue = projectvalue;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
