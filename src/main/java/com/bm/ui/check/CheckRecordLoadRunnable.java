/*
 * Runnable that, when run, calls CheckRecordActivityNew_.access$4100 with the activity it was
 * built with.
 */
package com.bm.ui.check;

class CheckRecordLoadRunnable implements Runnable {

	final CheckRecordActivityNew_ activity;

	CheckRecordLoadRunnable(CheckRecordActivityNew_ ctrl) {
		activity = ctrl;
	}

	@Override
	public void run() {
		CheckRecordActivityNew_.access$4100(activity);
	}

}
