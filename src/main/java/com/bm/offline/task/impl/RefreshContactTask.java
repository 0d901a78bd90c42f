/*
 * Offline task named refresh_contact. Its canRun always returns false, so OfflineTaskExecutor
 * never executes it; execute only obtains and caches a RemoteDataManager for the given context.
 */
package com.bm.offline.task.impl;

import android.content.Context;

import com.bm.network.RemoteDataManager;
import com.bm.offline.task.OfflineTask;

public class RefreshContactTask implements OfflineTask {
	
	private RemoteDataManager contactManager;
	
	@Override
	public String getName() {
		return "refresh_contact";
	}

	@Override
	public boolean canRun(Context context) {
		return false;
	}

	@Override
	public void execute(Context context) {
		if(contactManager == null) {
			contactManager = RemoteDataManager.getInstance(context);
		}
	}

}
