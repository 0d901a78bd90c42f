/*
 * Runnable holding an AddBankActivity_ and a server reply; running it passes both to
 * AddBankActivity_.callSuperHandleResult.
 */
package com.bm.ui.account;

class HandleResultRunnable implements Runnable {
	final AddBankActivity_ activity;
	final String result;

	HandleResultRunnable(AddBankActivity_ activity_, String result_) {
		activity = activity_;
		result = result_;
	}

	@Override
	public void run() {
		AddBankActivity_.callSuperHandleResult(activity, result);
	}
}
