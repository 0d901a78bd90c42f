/*
 * Confirm action of the verify screen's exit dialog: dismisses the dialog, then finishes
 * SmsVerifyActivity.
 */
package com.app.ui.register;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	final SmsVerifyActivity activity;

	ExitConfirmListener(SmsVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
