/*
 * Runnable that, when run, calls superInitJoinPoints on the held SettlementRecordActivity_, ending
 * the pull-to-refresh animation.
 */
package com.bm.ui.account;

class FinishRefreshRunnable implements Runnable {
	final SettlementRecordActivity_ activity;

	FinishRefreshRunnable(SettlementRecordActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void run() {
		activity.superInitJoinPoints();
	}
}
