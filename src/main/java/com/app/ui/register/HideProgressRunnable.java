/*
 * When run, passes the captured activity to RegFourActivity_.invokeSuperHideProgress.
 */
package com.app.ui.register;

class HideProgressRunnable implements Runnable {
	final RegFourActivity_ activity;

	HideProgressRunnable(RegFourActivity_ regFourActivity_) {
		activity = regFourActivity_;
	}

	@Override
	public void run() {
		RegFourActivity_.invokeSuperHideProgress(activity);
	}
}
