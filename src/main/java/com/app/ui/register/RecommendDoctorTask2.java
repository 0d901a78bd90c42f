/*
 * Background task that runs RecommendDoctorActivity_.invokeSuperLoadRecommendedDoctors and passes
 * any Throwable to the thread's default uncaught-exception handler, so failures surface there.
 */
package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor;

class RecommendDoctorTask2 extends BackgroundExecutor.Task {

	RecommendDoctorTask2(RecommendDoctorActivity_ activity, String id,
			int delay, String tag) {
		super(id, delay, tag);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			RecommendDoctorActivity_.invokeSuperLoadRecommendedDoctors(activity);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}

	final RecommendDoctorActivity_ activity;
}
