/*
 * Runnable that passes its stored message string to RegFirstActivity_.invokeSuperShowMessage for
 * the activity it holds.
 */
package com.app.ui.register;

class ShowMessageRunnable2 implements Runnable {

	ShowMessageRunnable2(RegFirstActivity_ activity, String msg) {
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void run() {
		RegFirstActivity_.invokeSuperShowMessage(activity, msg);
	}

	final RegFirstActivity_ activity;
	final String msg;
}
