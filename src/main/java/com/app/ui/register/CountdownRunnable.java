/*
 * Shows the seconds left on SmsVerifyActivity's countdown and re-posts itself through the shared
 * static handler until the counter reaches 90, then enables the next button and clears the text.
 */
package com.app.ui.register;

// Ticks once a second; the send button stays disabled for 90 seconds.
class CountdownRunnable implements Runnable {

	final SmsVerifyActivity activity;

	CountdownRunnable(SmsVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.countdown >= 90) {
			activity.nextButton.setEnabled(true);
			activity.countdownView.setText("");
		} else {
			SmsVerifyActivity.handler.postDelayed(this, 1000L);
			// Example: countdown 0 shows "(90)" and countdown 89 shows "(1)"; the increment below
			// then makes it 90, so the following run stops.
			activity.countdownView.setText("(" + (90 - activity.countdown) + ")");
			activity.nextButton.setEnabled(false);
		}
		activity.countdown++;
	}
}
