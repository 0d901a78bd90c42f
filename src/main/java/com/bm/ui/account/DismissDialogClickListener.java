/*
 * Stateless dialog button listener that closes the dialog through
 * ExchangeMoneyActivity.dismissDialog. Because it holds no fields, one shared instance serves
 * every caller.
 */
package com.bm.ui.account;

import android.content.DialogInterface;

final class DismissDialogClickListener
		implements DialogInterface.OnClickListener {
	private static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

	private DismissDialogClickListener() {}

	public static DialogInterface.OnClickListener getInstance()
	{
		return INSTANCE;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		ExchangeMoneyActivity.dismissDialog(dialog, which);
	}
}
