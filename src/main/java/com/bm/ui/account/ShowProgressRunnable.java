/*
 * Runnable holding an AddBankActivity_; running it calls AddBankActivity_.callSuperShowProgress
 * for that activity.
 */
package com.bm.ui.account;

class ShowProgressRunnable implements Runnable {
	final AddBankActivity_ activity;

	ShowProgressRunnable(AddBankActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void run() {
		AddBankActivity_.callSuperShowProgress(activity);
	}
}
