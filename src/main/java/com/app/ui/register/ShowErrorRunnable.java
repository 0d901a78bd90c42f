/*
 * When run, passes the captured activity and message to
 * RegFourActivity_.invokeSuperHandleRegisterResult.
 */
package com.app.ui.register;

class ShowErrorRunnable implements Runnable {
	final RegFourActivity_ activity;
	final String message;

	ShowErrorRunnable(RegFourActivity_ regFourActivity_, String value) {
		activity = regFourActivity_;
		message = value;
	}

	@Override
	public void run() {
		RegFourActivity_.invokeSuperHandleRegisterResult(activity, message);
	}
}
