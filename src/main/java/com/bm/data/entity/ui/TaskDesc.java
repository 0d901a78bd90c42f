/*
 * Plain data holder pairing a task id with its description text.
 */
package com.bm.data.entity.ui;

public class TaskDesc {

	public String id, desc;
}
