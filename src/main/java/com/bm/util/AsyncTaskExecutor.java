/*
 * Starts AsyncTasks so that on Honeycomb and later they run on one shared cached thread pool,
 * where several can run at once instead of queuing on the platform's default serial executor.
 */
package com.bm.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncTaskExecutor
{
	private static ExecutorService executor = Executors.newCachedThreadPool();
	
	/** 
	 * 执行任务
	 * @param task
	 * @param params
	 */
	@SuppressLint("NewApi")
	public static <T> void executeTask(AsyncTask<T, ?, ?> task, T... params)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			task.executeOnExecutor(executor, params);
		}
		else
		{
			task.execute(params);
		}
	}

}
