/*
 * Validates the amount typed on ExchangeMoneyActivity on every change. It sets a hint and enables
 * the withdraw button only for an int from 10 up to that activity's maxWithdrawable. It reads and
 * writes the activity's package-visible views and field directly.
 */
package com.bm.ui.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.bm.util.AppUtils;

class AmountTextWatcher implements TextWatcher
{
	final ExchangeMoneyActivity exchangeActivity;

	AmountTextWatcher(ExchangeMoneyActivity activity)
	{
		this.exchangeActivity = activity;
	}

	public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}

	public void onTextChanged(CharSequence charSequence, int paramInt1, int paramInt2, int paramInt3)
	{
		String amountInput = charSequence.toString();
		if (!AppUtils.isEmptyOrNull(amountInput))
		{
			int amountToExchange;
			try
			{
				amountToExchange = Integer.parseInt(amountInput);
			}
			catch (NumberFormatException e)
			{
				// Digit strings beyond int range are above any limit; anything else is not a valid amount.
				amountToExchange = amountInput.matches("\\d+") ? Integer.MAX_VALUE : 0;
			}
			// Checks run in order: non-positive, then below 10, then above the balance, and
			// otherwise valid. For example, with maxWithdrawable 500, "5" shows the minimum hint,
			// "600" the over-limit hint and "-5" the invalid-amount hint.
			if (amountToExchange <= 0)
			{
				this.exchangeActivity.hintView.setVisibility(0);
				this.exchangeActivity.hintView.setText("请输入正确提现福币");
				this.exchangeActivity.withdrawButton.setEnabled(false);
			}
			else if (amountToExchange < 10)
			{
				this.exchangeActivity.hintView.setVisibility(0);
				this.exchangeActivity.hintView.setText("提现额度不能低于10福币");
				this.exchangeActivity.withdrawButton.setEnabled(false);
			}
			else if (amountToExchange > this.exchangeActivity.maxWithdrawable)
			{
				this.exchangeActivity.hintView.setVisibility(0);
				this.exchangeActivity.hintView.setText("超出申请提现额度");
				this.exchangeActivity.withdrawButton.setEnabled(false);
			}
			else
			{
				this.exchangeActivity.hintView.setVisibility(0);
				// Converts at 10 points per yuan using float division, so 125 is shown as 12.5.
				this.exchangeActivity.hintView.setText("可兑换人民币" + amountToExchange  / 10.0F + "元（1元=10福币）");
				this.exchangeActivity.withdrawButton.setEnabled(true);
			}

		}
		else
		{
			// Empty input hides the hint (8 is View.GONE) and disables the button; the branches
			// above use 0, which is View.VISIBLE.
			this.exchangeActivity.hintView.setVisibility(8);
			this.exchangeActivity.withdrawButton.setEnabled(false);
		}
	}

	public void afterTextChanged(Editable paramEditable) {}
}
