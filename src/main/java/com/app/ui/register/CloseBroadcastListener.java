/*
 * Forwards a dialog button click, with its dialog and button index, to sendCloseBroadcast on the
 * DoctorRegisterActivity passed to create, the only way to build one.
 */
package com.app.ui.register;

import android.content.DialogInterface;

final class CloseBroadcastListener implements DialogInterface.OnClickListener {

	private final DoctorRegisterActivity activity;

	private CloseBroadcastListener(final DoctorRegisterActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(final DoctorRegisterActivity activity) {
		return new CloseBroadcastListener(activity);
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.sendCloseBroadcast(dialog, which);
	}

}
