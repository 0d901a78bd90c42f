/*
 * Holds a balance string and parses it only when get() is called, through
 * ExchangeMoneyActivity.parseAmount. ExchangeMoneyActivity hands it to AppUtils.callWithDefault
 * with a default of 0.
 */
package com.bm.ui.account;

import com.bm.common.ThrowingSupplier;

final class AmountSupplier
		implements ThrowingSupplier {
	private final String amount;

	private AmountSupplier(String amount)
	{
		this.amount = amount;
	}

	public static ThrowingSupplier create(String amountInput)
	{
		return new AmountSupplier(amountInput);
	}

	@Override
	public Object get()
			throws Throwable
	{
		return ExchangeMoneyActivity.parseAmount(this.amount);
	}
}
