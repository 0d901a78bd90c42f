/*
 * Process-wide holder of the offline task set and of the running and cancelled flags that
 * OfflineTaskExecutor reads and writes. Tasks are added and removed under a lock on the set.
 */
package com.bm.offline;

import android.content.Context;

import com.bm.offline.task.OfflineTask;
import com.bm.util.AsyncTaskExecutor;

import java.util.HashSet;
import java.util.Set;

class OfflineTaskManager {

	private static final OfflineTaskManager instance = new OfflineTaskManager();

	private OfflineTaskManager() {
	}

	/**
	 * Overwritten by every getInstance call, so tasks receive whichever context was passed most
	 * recently.
	 */
	static Context appContext;

	static Set<OfflineTask> tasks = new HashSet<OfflineTask>();

	volatile boolean running = false;

	/**
	 * Volatile because the background executor thread reads these flags while the main thread sets
	 * them.
	 */
	volatile boolean cancelled = false;


	public static OfflineTaskManager getInstance(Context context) {
		OfflineTaskManager.appContext = context;
		return instance;
	}

	public void executeTasks() {
		// Skips starting a second pass while one is marked running.
		if (!this.running) {
			AsyncTaskExecutor.executeTask(new OfflineTaskExecutor(this), new Void[0]);
		}
	}

	public Boolean isRunning() {
		return this.running;
	}

	public void addTask(OfflineTask task) {
		synchronized (tasks) {
			tasks.add(task);
		}
	}

	public void removeTask(OfflineTask task) {
		synchronized (tasks) {
			for (OfflineTask t : tasks) {
				if (t == task) {
					// Returns right after removing, so the iteration never continues over the
					// changed set.
					tasks.remove(task);
					return;
				}
			}
		}
	}

	public void cancel() {
		cancelled = true;
	}
}
