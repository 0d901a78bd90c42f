/*
 * Runnable that, when run, calls CheckRecordActivityNew_.access$3600 with the activity it was
 * built with.
 */
package com.bm.ui.check;

class CheckRecordRefreshRunnable implements Runnable {

	final CheckRecordActivityNew_ activity;

	CheckRecordRefreshRunnable(CheckRecordActivityNew_ ctrl) {
		activity = ctrl;
	}

	@Override
	public void run() {
		CheckRecordActivityNew_.access$3600(activity);
	}

}
