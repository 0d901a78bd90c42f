/*
 * Item listener for the title dialog; forwards the picked index to
 * DoctorRegisterActivity.onTitleSelected, which maps it through titleNames. Built only through
 * create.
 */
package com.app.ui.register;

import android.content.DialogInterface;

final class TitleSelectListener implements DialogInterface.OnClickListener {

	private final DoctorRegisterActivity activity;

	private TitleSelectListener(final DoctorRegisterActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(final DoctorRegisterActivity activity) {
		return new TitleSelectListener(activity);
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.onTitleSelected(dialog, which);
	}

}
