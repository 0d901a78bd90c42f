/*
 * Background task, queued with an id, delay and tag, that calls FirstCheckActivity_.access$3600 on
 * its activity when executed. Any Throwable goes to the default uncaught exception handler of the
 * current thread.
 */
package com.bm.ui.check;

import org.androidannotations.api.BackgroundExecutor.Task;

class FirstVisitBackgroundTask extends Task {

	final FirstCheckActivity_ activity;

	FirstVisitBackgroundTask(FirstCheckActivity_ ctrl, String id, int delay, String tag) {
		super(id, delay, tag);
		activity = ctrl;
	}

	@Override
	public void execute() {
		try {
			FirstCheckActivity_.access$3600(activity);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}

}
