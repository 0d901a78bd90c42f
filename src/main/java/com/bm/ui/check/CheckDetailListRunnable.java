/*
 * Carries two lists to the detail activity and, when run, passes them to superShowDetailData in
 * the order they were given to the constructor.
 */
package com.bm.ui.check;

import java.util.List;

class CheckDetailListRunnable implements Runnable {

	final CheckDetailActivity_ activity;
	final List first;
	final List second;

	CheckDetailListRunnable(CheckDetailActivity_ ctrl, List t, List uv) {
		activity = ctrl;
		first = t;
		second = uv;
	}

	@Override
	public void run() {
		activity.superShowDetailData(first, second);
	}

}
