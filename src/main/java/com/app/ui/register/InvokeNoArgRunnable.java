/*
 * When run, passes the captured activity to RegFourActivity_.invokeSuperShowProgress.
 */
package com.app.ui.register;

class InvokeNoArgRunnable implements Runnable {
	final RegFourActivity_ activity;

	InvokeNoArgRunnable(RegFourActivity_ regFourActivity_) {
		activity = regFourActivity_;
	}

	@Override
	public void run() {
		RegFourActivity_.invokeSuperShowProgress(activity);
	}
}
