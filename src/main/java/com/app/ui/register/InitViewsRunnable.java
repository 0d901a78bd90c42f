/*
 * Runnable that calls RegFirstActivity_.invokeSuperStartCountdown with the activity it holds.
 */
package com.app.ui.register;

class InitViewsRunnable implements Runnable {

	InitViewsRunnable(RegFirstActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		RegFirstActivity_.invokeSuperStartCountdown(activity);
	}

	final RegFirstActivity_ activity;
}
