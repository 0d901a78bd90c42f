/*
 * Long-lived service that sets up offline tasks. On creation it obtains the OfflineTaskManager,
 * registers NetworkChangeReceiver for connectivity broadcasts and registers RefreshContactTask.
 * Tasks are tracked by name in a local map and mirrored into the manager's shared set, so addTask
 * and removeTask keep the map and the set in step.
 */
package com.bm.offline;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.offline.task.OfflineTask;
import com.bm.offline.task.impl.RefreshContactTask;

import java.util.HashMap;
import java.util.Map;

public class OfflineTaskService extends Service {
	private static final String TAG = "OfflineTaskService";
	
	private IntentFilter filter;
	private OfflineTaskManager manager;
	private BroadcastReceiver networkReceiver = new NetworkChangeReceiver();
	
	private Map<String, OfflineTask> tasks = new HashMap<String, OfflineTask>();

	@Override
	public void onCreate() {
		super.onCreate();
		filter = new IntentFilter(NetworkChangeReceiver.ACTION_CONNECTIVITY_CHANGE);
		manager = OfflineTaskManager.getInstance(this);
		
		this.registerNetworkReceiver();
		this.registerTasks();
	}
	
	/**
	 * 注册离线任务
	 */
	private void registerTasks() {
		this.addTask(new RefreshContactTask(), RefreshContactTask.class.getSimpleName());
	}
	
	/**
	 * 注册网络广播
	 */
	private void registerNetworkReceiver() {
		this.registerReceiver(this.networkReceiver, filter);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered in onCreate so it is not kept after the service
		// ends.
		unregisterReceiver(networkReceiver);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Debugger.print(TAG, "离线任务服务启动------------", Log.INFO);
		super.onStart(intent, startId);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// START_STICKY asks the system to recreate the service after killing it, which repeats
		// onCreate and its registrations.
		return START_STICKY;
	}
	
	public void addTask(OfflineTask task, String taskName) {
		// A name that is already present is ignored, even when a different task object is passed.
		if(!tasks.containsKey(taskName)){
			tasks.put(taskName, task);
			manager.addTask(task);
		}
	}
	
	public void removeTask(String taskName) {
		if(tasks.containsKey(taskName)) {
			// The manager removes by object identity, so the exact instance stored under the name
			// is passed.
			manager.removeTask(tasks.get(taskName));
			tasks.remove(taskName);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new OfflineTaskBinder(this, this);
	}
	
}
