/*
 * Runnable that calls RegFirstActivity_.invokeSuperResetCountdown with the activity it holds.
 */
package com.app.ui.register;

class ResetVerifyRunnable implements Runnable {

	ResetVerifyRunnable(RegFirstActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		RegFirstActivity_.invokeSuperResetCountdown(activity);
	}

	final RegFirstActivity_ activity;
}
