/*
 * Runnable holding an AddBankActivity_; running it calls AddBankActivity_.callSuperHideProgress
 * for that activity.
 */
package com.bm.ui.account;

class HideProgressRunnable implements Runnable {
	final AddBankActivity_ activity;

	HideProgressRunnable(AddBankActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void run() {
		AddBankActivity_.callSuperHideProgress(activity);
	}
}
