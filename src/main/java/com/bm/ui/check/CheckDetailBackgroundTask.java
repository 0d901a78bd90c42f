/*
 * Background task, queued with an id, delay and tag, that runs the detail activity's
 * superLoadDetail. Any Throwable is handed to the default uncaught exception handler for the
 * current thread instead of being dropped.
 */
package com.bm.ui.check;

import org.androidannotations.api.BackgroundExecutor.Task;

class CheckDetailBackgroundTask extends Task {

	final CheckDetailActivity_ activity;

	CheckDetailBackgroundTask(CheckDetailActivity_ ctrl, String id, int delay, String tag) {
		super(id, delay, tag);
		activity = ctrl;
	}

	@Override
	public void execute() {
		try {
			activity.superLoadDetail();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}

}
