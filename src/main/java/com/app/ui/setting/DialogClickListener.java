/*
 * Shared stateless dialog click listener; every click on a dialog it is set on is passed, with the
 * dialog and button index, to a static method of the version check screen.
 */
package com.app.ui.setting;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
	private static final DialogClickListener INSTANCE = new DialogClickListener();

	private DialogClickListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		VersionCheckActivity.dismissDialog(dialog, which);
	}
}
