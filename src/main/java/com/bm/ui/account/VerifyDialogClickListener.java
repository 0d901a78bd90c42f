/*
 * Dialog button listener bound to one ExchangeMoneyActivity. Each click forwards the dialog and
 * button index to goToCertify, which opens IdentifyActivity with the cached certification status.
 */
package com.bm.ui.account;

import android.content.DialogInterface;

final class VerifyDialogClickListener
		implements DialogInterface.OnClickListener {
	private final ExchangeMoneyActivity exchangeActivity;

	private VerifyDialogClickListener(ExchangeMoneyActivity activity)
	{
		this.exchangeActivity = activity;
	}

	public static DialogInterface.OnClickListener create(ExchangeMoneyActivity activity)
	{
		return new VerifyDialogClickListener(activity);
	}

	public void onClick(DialogInterface dialog, int which)
	{
		this.exchangeActivity.goToCertify(dialog, which);
	}
}
