/*
 * Binder handed out by OfflineTaskService so bound clients can reach the service instance through
 * getService; the service passes itself as both arguments.
 */
package com.bm.offline;

import android.os.Binder;

public class OfflineTaskBinder extends Binder {
	private OfflineTaskService service;
	final OfflineTaskService owner;
	
	public OfflineTaskBinder(OfflineTaskService owner, OfflineTaskService service) {
		this.owner = owner;
		this.service = service;
	}
	
	public OfflineTaskService getService() {
		return this.service;
	}
}
