/*
 * Runnable that hands its stored string to the detail activity's superAddImageView when run; the
 * field named title holds the constructor's url argument.
 */
package com.bm.ui.check;

class CheckDetailTitleRunnable implements Runnable {

	final CheckDetailActivity_ activity;
	final String title;

	CheckDetailTitleRunnable(CheckDetailActivity_ ctrl, String url) {
		activity = ctrl;
		title = url;
	}

	@Override
	public void run() {
		activity.superAddImageView(title);
	}

}
