/*
 * Background task, queued with an id, delay and tag, that holds one string (stored as title from
 * the url argument). When executed it passes that string and the activity to
 * FirstCheckActivity_.access$4100, and any Throwable goes to the default uncaught exception
 * handler.
 */
package com.bm.ui.check;

import org.androidannotations.api.BackgroundExecutor.Task;

class FirstVisitRefreshTask extends Task {

	final FirstCheckActivity_ activity;
	final String title;

	FirstVisitRefreshTask(FirstCheckActivity_ ctrl, String id, int delay, String tag, String url) {
		super(id, delay, tag);
		activity = ctrl;
		title = url;
	}

	@Override
	public void execute() {
		try {
			FirstCheckActivity_.access$4100(activity, title);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
