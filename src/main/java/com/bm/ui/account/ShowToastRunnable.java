/*
 * Runnable holding an AddBankActivity_ and a message; running it passes both to
 * AddBankActivity_.callSuperShowToast2.
 */
package com.bm.ui.account;

class ShowToastRunnable implements Runnable {
	final AddBankActivity_ activity;
	final String message;

	ShowToastRunnable(AddBankActivity_ activity_, String message_) {
		activity = activity_;
		message = message_;
	}

	@Override
	public void run() {
		AddBankActivity_.callSuperShowToast2(activity, message);
	}
}
