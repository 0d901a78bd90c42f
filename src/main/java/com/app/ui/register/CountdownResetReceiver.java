/*
 * Whatever broadcast it receives, it sets the verify activity's countdown to 90, so the next
 * CountdownRunnable tick enables the button and stops ticking.
 */
package com.app.ui.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CountdownResetReceiver extends BroadcastReceiver {

	final SmsVerifyActivity activity;

	CountdownResetReceiver(SmsVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.countdown = 90;
	}

}
