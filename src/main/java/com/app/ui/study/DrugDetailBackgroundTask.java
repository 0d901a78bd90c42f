/*
 * Executor task that runs DrugDetailActivity_'s page load off the main thread with the load-more
 * flag given at construction.
 */
package com.app.ui.study;

import org.androidannotations.api.BackgroundExecutor;

class DrugDetailBackgroundTask extends BackgroundExecutor.Task {

	private final DrugDetailActivity_ activity;
	private final boolean isLoadMore;

	DrugDetailBackgroundTask(DrugDetailActivity_ activity, String id, int delay, String serial, boolean isLoadMore) {
		super(id, delay, serial);
		this.activity = activity;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void execute() {
		try {
			DrugDetailActivity_.invokeSuperLoadPage(activity, this.isLoadMore);
		} catch (Throwable e) {
			// Errors go to the default handler so they are not lost on the executor thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}

	}
}
