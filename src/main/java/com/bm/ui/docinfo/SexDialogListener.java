/*
 * Forwards the index of the chosen sex dialog item to DoctorDetailActivity.onSexPicked. Instances
 * come only from create, and each keeps its activity reference for as long as the dialog holds it.
 */
package com.bm.ui.docinfo;

import android.content.DialogInterface;

final class SexDialogListener implements DialogInterface.OnClickListener {
	private final DoctorDetailActivity activity;

	private SexDialogListener(DoctorDetailActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(DoctorDetailActivity activity) {
		return new SexDialogListener(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onSexPicked(dialog, which);
	}

}
