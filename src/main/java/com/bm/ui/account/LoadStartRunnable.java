/*
 * Runnable that calls superGetCount2 on the held SettlementRecordActivity_, reaching the base
 * class's empty getCount2.
 */
package com.bm.ui.account;

class LoadStartRunnable implements Runnable {
	final SettlementRecordActivity_ activity;

	LoadStartRunnable(SettlementRecordActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void run() {
		activity.superGetCount2();
	}
}
