/*
 * When run, passes the captured activity and string resource id to
 * RegFourActivity_.invokeSuperShowToastRes.
 */
package com.app.ui.register;

class ShowResIdRunnable implements Runnable {
	final RegFourActivity_ activity;
	final int resId;

	ShowResIdRunnable(RegFourActivity_ regFourActivity_, int value) {
		activity = regFourActivity_;
		resId = value;
	}

	@Override
	public void run() {
		RegFourActivity_.invokeSuperShowToastRes(activity, resId);
	}
}
