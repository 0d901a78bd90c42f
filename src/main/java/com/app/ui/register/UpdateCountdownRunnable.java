/*
 * Runnable that passes its stored seconds, kept in the field named delay, to
 * RegFirstActivity_.invokeSuperShowCountdown.
 */
package com.app.ui.register;

class UpdateCountdownRunnable implements Runnable {

	UpdateCountdownRunnable(RegFirstActivity_ activity, long seconds) {
		this.activity = activity;
		delay = seconds;
	}

	@Override
	public void run() {
		RegFirstActivity_.invokeSuperShowCountdown(activity, delay);
	}

	final RegFirstActivity_ activity;
	final long delay;
}
