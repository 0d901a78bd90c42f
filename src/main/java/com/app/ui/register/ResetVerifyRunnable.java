package com.app.ui.register;

class ResetVerifyRunnable implements Runnable {

	ResetVerifyRunnable(RegFirstActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onVerifySent();
	}

	final RegFirstActivity_ activity;
}
