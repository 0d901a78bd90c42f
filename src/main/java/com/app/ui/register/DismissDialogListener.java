/*
 * A stateless singleton: a click just dismisses the dialog through
 * DoctorRegisterActivity.dismissDialog, so one instance serves every dialog without holding an
 * activity.
 */
package com.app.ui.register;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	private static final DismissDialogListener INSTANCE = new DismissDialogListener();

	private DismissDialogListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		DoctorRegisterActivity.dismissDialog(dialog, which);
	}
}
