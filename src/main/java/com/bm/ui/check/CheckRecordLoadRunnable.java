package com.bm.ui.check;

/**
 * Calls readIntentExtras on the activity when run.
 */
class CheckRecordLoadRunnable implements Runnable {

	final CheckRecordActivityNew_ activity;

	CheckRecordLoadRunnable(CheckRecordActivityNew_ ctrl) {
		activity = ctrl;
	}

	@Override
	public void run() {
		activity.readIntentExtras();
	}

}
