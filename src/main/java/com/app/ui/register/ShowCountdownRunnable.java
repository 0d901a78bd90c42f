/*
 * Runnable that passes its stored resource id to RegFirstActivity_.invokeSuperShowMessageRes7 for
 * the activity it holds.
 */
package com.app.ui.register;

class ShowCountdownRunnable implements Runnable {

	ShowCountdownRunnable(RegFirstActivity_ activity, int resId) {
		this.activity = activity;
		this.resId = resId;
	}

	@Override
	public void run() {
		RegFirstActivity_.invokeSuperShowMessageRes7(activity, resId);
	}

	final RegFirstActivity_ activity;
	final int resId;
}
