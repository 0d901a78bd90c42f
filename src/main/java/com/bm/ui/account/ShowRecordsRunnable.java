/*
 * Runnable carrying one page of records and the append flag to superShowRecords;
 * SettlementRecordActivity_.showRecords posts it to the main thread.
 */
package com.bm.ui.account;

import java.util.List;

class ShowRecordsRunnable implements Runnable {
	final SettlementRecordActivity_ activity;
	final List records;
	final boolean refresh;

	ShowRecordsRunnable(SettlementRecordActivity_ activity_, List records_, boolean refresh_) {
		activity = activity_;
		records = records_;
		refresh = refresh_;
	}

	@Override
	public void run() {
		activity.superShowRecords(records, refresh);
	}
}
