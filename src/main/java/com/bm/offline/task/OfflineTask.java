/*
 * Unit of offline work: OfflineTaskExecutor calls canRun first and calls execute only when canRun
 * returns true.
 */
package com.bm.offline.task;

import android.content.Context;

public interface OfflineTask {
	
	/**
	 * 获取离线任务名称
	 */
	String getName();

	/**
	 * 是否可以执行
	 */
	boolean canRun(Context appContext);

	/**
	 * 执行离线任务
	 */
	void execute(Context appContext);
}
