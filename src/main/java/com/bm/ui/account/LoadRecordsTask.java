/*
 * BackgroundExecutor task that runs SettlementRecordActivity_.superLoadRecords with the stored
 * refresh flag, fetching one page of withdrawal records. Any Throwable is handed, with the current
 * thread, to the default uncaught-exception handler.
 */
package com.bm.ui.account;

import org.androidannotations.api.BackgroundExecutor.Task;

class LoadRecordsTask extends Task {
	final SettlementRecordActivity_ activity;
	final boolean refresh;

	LoadRecordsTask(SettlementRecordActivity_ activity_, String id, int delay, String serial, boolean refresh_) {
		super(id, delay, serial);
		activity = activity_;
		refresh = refresh_;
	}

	@Override
	public void execute() {
		try {
			activity.superLoadRecords(refresh);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
