/*
 * Runs one pass over the registered offline tasks on a background thread. onPreExecute marks the
 * manager running and copies its task set. runTasks executes each task whose canRun is true, and
 * finishRun clears the running and cancelled flags afterwards.
 */
package com.bm.offline;

import android.os.AsyncTask;

import com.bm.common.Debugger;
import com.bm.offline.task.OfflineTask;

import java.util.ArrayList;
import java.util.List;

class OfflineTaskExecutor extends AsyncTask<Void, Void, Void> {

	final OfflineTaskManager manager;

	// Copy of the registered tasks, taken on the main thread before the background run starts.
	private List<OfflineTask> taskSnapshot;

	OfflineTaskExecutor(OfflineTaskManager manager) {
		this.manager = manager;
	}

	@Override
	protected Void doInBackground(Void... params) {

		return runTasks(params);
	}

	@Override
	protected void onPostExecute(Void result) {

		finishRun(result);
	}

	@Override
	protected void onPreExecute() {

		manager.running = true;
		manager.cancelled = false;
		taskSnapshot = new ArrayList<OfflineTask>(OfflineTaskManager.tasks);

		super.onPreExecute();
	}

	protected Void runTasks(Void... values) {

		for (OfflineTask task : taskSnapshot) {
			// Cancellation is checked only between tasks, so a task that is already executing runs
			// to its end.
			if (manager.cancelled) {
				Debugger.verbose("取消执行离线任务");
				break;
			} else if (task.canRun(OfflineTaskManager.appContext)) {
				Debugger.verbose(task.getName() + "  " + "发现可执行的离线任务");
				// An exception from one task is swallowed so the remaining tasks still run.
				try {
					task.execute(OfflineTaskManager.appContext);
				} catch (Exception e) {
				}
			} else {
				Debugger.verbose(task.getName() + "  " + "未发现可执行的离线任务");
			}
		}

		return null;
	}

	protected void finishRun(Void result) {
		// Clearing running here is what lets the next executeTasks call start a new pass.
		manager.running = false;
		manager.cancelled = false;

		super.onPostExecute(result);
	}
}
