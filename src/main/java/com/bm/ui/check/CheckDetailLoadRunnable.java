/*
 * Runnable that, when run, hands its one stored string, taken from the url argument, to the detail
 * activity's superShowImage.
 */
package com.bm.ui.check;

class CheckDetailLoadRunnable implements Runnable {

	final CheckDetailActivity_ activity;
	final String value;

	CheckDetailLoadRunnable(CheckDetailActivity_ ctrl, String url) {
		activity = ctrl;
		value = url;
	}

	@Override
	public void run() {
		activity.superShowImage(value);
	}

}
