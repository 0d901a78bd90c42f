/*
 * Positive-button listener for the name dialog. It keeps both the activity and the InputDialog, so
 * that onNameConfirmed can read the typed text and decide whether to dismiss. Instances come only
 * from create.
 */
package com.app.ui.register;

import android.content.DialogInterface;

import com.bm.ui.components.InputDialog;

final class NameDialogClickListener implements DialogInterface.OnClickListener {

	private final DoctorRegisterActivity activity;

	private final InputDialog inputDialog;

	private NameDialogClickListener(final DoctorRegisterActivity activity, final InputDialog inputDialog) {
		this.activity = activity;
		this.inputDialog = inputDialog;
	}

	public static DialogInterface.OnClickListener create(final DoctorRegisterActivity activity,
			final InputDialog inputDialog) {
		return new NameDialogClickListener(activity, inputDialog);
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.onNameConfirmed(inputDialog, dialog, which);
	}

}
