/*
 * Runnable that calls RegFirstActivity_.invokeSuperOnVerifySent with the activity it holds.
 */
package com.app.ui.register;

class EnableCountdownRunnable implements Runnable {

	EnableCountdownRunnable(RegFirstActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		RegFirstActivity_.invokeSuperOnVerifySent(activity);
	}

	final RegFirstActivity_ activity;
}
