/*
 * Forwards the index of the chosen title dialog item to DoctorDetailActivity.onTitlePicked.
 * Instances come only from create, and each keeps its activity reference for as long as the dialog
 * holds it.
 */
package com.bm.ui.docinfo;

import android.content.DialogInterface;

final class TitleDialogListener implements DialogInterface.OnClickListener {
	private final DoctorDetailActivity activity;

	private TitleDialogListener(DoctorDetailActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(DoctorDetailActivity activity) {
		return new TitleDialogListener(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onTitlePicked(dialog, which);
	}

}
