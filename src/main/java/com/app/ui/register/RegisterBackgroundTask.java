/*
 * Background task that calls RegFourActivity_.invokeSuperSubmitRegister with the captured
 * activity, passing its three constructor values to BackgroundExecutor.Task. Any Throwable is
 * handed to the default uncaught exception handler for the current thread.
 */
package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor;

class RegisterBackgroundTask extends BackgroundExecutor.Task {
	final RegFourActivity_ activity;

	RegisterBackgroundTask(RegFourActivity_ regFourActivity_, String s, int i, String s1) {
		super(s, i, s1);
		activity = regFourActivity_;
	}

	@Override
	public void execute() {
		try {
			RegFourActivity_.invokeSuperSubmitRegister(activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
