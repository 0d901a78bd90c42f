/*
 * When run, passes the captured activity and message to RegFourActivity_.invokeSuperShowToast6.
 */
package com.app.ui.register;

class ShowStringRunnable implements Runnable {
	final RegFourActivity_ activity;
	final String message;

	ShowStringRunnable(RegFourActivity_ regFourActivity_, String message) {
		activity = regFourActivity_;
		this.message = message;
	}

	@Override
	public void run() {
		RegFourActivity_.invokeSuperShowToast6(activity, message);
	}
}
