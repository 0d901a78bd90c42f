/*
 * A single shared, stateless dialog click listener from getInstance; each click passes the dialog
 * and the button id to AppUtils.dismissDialog.
 */
package com.bm.util;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	private static final CancelClickListener INSTANCE = new CancelClickListener();

	private CancelClickListener()
	{
	}

	public static DialogInterface.OnClickListener getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog_, int which_)
	{
		AppUtils.dismissDialog(dialog_, which_);
	}
}
