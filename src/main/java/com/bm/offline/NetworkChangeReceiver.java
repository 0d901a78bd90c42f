/*
 * Reacts to connectivity broadcasts. When mobile or Wi-Fi is connected it starts a run of the
 * offline tasks, and when neither is it asks a running run to stop. The OfflineTaskManager is
 * fetched lazily on the first connected broadcast and kept in this receiver instance.
 */
package com.bm.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {
	
    public static final String ACTION_CONNECTIVITY_CHANGE ="android.net.conn.CONNECTIVITY_CHANGE";  
    
    private OfflineTaskManager manager;
    
	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored; OfflineTaskService registers this receiver with a filter for
		// this action only.
		if(intent.getAction().equals(ACTION_CONNECTIVITY_CHANGE)) {
			ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			NetworkInfo mobNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			
			if(isConnected(mobNetInfo) || isConnected(wifiNetInfo)) {
				this.startTasks(context);
			} else {
				this.stopTasks(context);
			}
		}
	}
	
	/**
	 * A null info or any exception from the query counts as not connected.
	 */
	private boolean isConnected(NetworkInfo info) {
		try {
			if(info != null) {
				return info.isConnected();
			}
		} catch (Exception e) {
			
		}
		return false;
	}
	
	private void startTasks(Context context) {
		if(manager == null) {
			manager = OfflineTaskManager.getInstance(context);
		}
		if(!manager.isRunning()) {
			manager.executeTasks();
		}
	}
	
	private void stopTasks(Context context) {
		// Does nothing until this instance has obtained the manager, so a disconnect that arrives
		// before any connect cancels nothing.
		if(manager != null && manager.isRunning()) {
			manager.cancel();
		}
	}
}
