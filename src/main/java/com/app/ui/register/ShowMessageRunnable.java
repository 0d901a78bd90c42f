/*
 * When run, passes the captured activity and message to
 * RegFourActivity_.invokeSuperOnRegisterFail.
 */
package com.app.ui.register;

class ShowMessageRunnable implements Runnable {
	final RegFourActivity_ activity;
	final String message;

	ShowMessageRunnable(RegFourActivity_ regFourActivity_, String value) {
		activity = regFourActivity_;
		message = value;
	}

	@Override
	public void run() {
		RegFourActivity_.invokeSuperOnRegisterFail(activity, message);
	}
}
