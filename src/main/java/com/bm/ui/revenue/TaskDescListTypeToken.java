/*
 * Gson type token for List<TaskDesc>. Because it is a subclass, the generic list type can be read
 * at runtime when the task description JSON is parsed.
 */
package com.bm.ui.revenue;

import com.bm.data.entity.ui.TaskDesc;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TaskDescListTypeToken extends TypeToken<List<TaskDesc>> {
	final TaskRevenueDetailActivity activity;

	TaskDescListTypeToken(TaskRevenueDetailActivity taskrevenuedetailactivity) {
		super();
		activity = taskrevenuedetailactivity;
	}
}
