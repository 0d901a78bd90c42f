/*
 * Lets a user enter a points amount and a payout type, then opens the matching account-entry
 * screen with that amount. During setup it fetches the balance on a background thread and posts it
 * to showRevenue. showRevenue sets maxWithdrawable, the upper bound that AmountTextWatcher checks
 * on every edit. Each withdraw tap first refreshes the certification status, and unless it is 1,
 * shows a dialog that leads to IdentifyActivity or just closes. A RestartReceiver for the
 * register-close action is registered on resume and released in finish or onDestroy.
 */
package com.bm.ui.account;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.data.entity.RevenueTotal;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.RevenueTotalTypes;
import com.bm.receivers.RestartReceiver;
import com.app.ui.BaseActivity;
import com.app.ui.setting.IdentifyActivity;
import com.bm.util.AppUtils;

import java.math.BigDecimal;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 提现流程
 */
@EActivity(R.layout.activity_exchange_money)
public class ExchangeMoneyActivity extends BaseActivity implements View.OnClickListener
{
	public static final String MONEY_EXCHANGE_EXTRA = "MONEY_EXCHANGE";
	/**
	 * showRevenue disables input when the balance is below this value; AmountTextWatcher uses a
	 * literal 10 for the same bound.
	 */
	public static final int MIN_WITHDRAW_AMOUNT = 10;
	@ViewById protected EditText amountInput;
	@ViewById protected TextView hintView;
	@ViewById protected TextView balanceView;
	@ViewById protected Button withdrawButton;
	@ViewById protected RadioGroup paymentTypeGroup;
	/**
	 * Balance in whole points, package-visible for AmountTextWatcher. It stays 0 until showRevenue
	 * runs, so until then any entry of 10 or more is reported as over the limit.
	 */
	int maxWithdrawable;
	private BroadcastReceiver closeReceiver;
	/**
	 * Status cached by the last isCertified call and passed on to IdentifyActivity.launch.
	 */
	private int certificationStatus = 0;

	@AfterViews
	protected void initViews()
	{
		this.closeReceiver = new RestartReceiver(this, "com.mb.action.doctor.register.close");
		this.header.setHeaderTitle("申请提现");
		this.header.setRightButtonText("提现记录");
		this.header.setRightButtonTextColor(Color.parseColor("#FFFFFF"));
		this.header.setRightButtonPadding(0, 0, AppUtils.dipToPx(this, 10), 0);
		this.header.setBackOnClickLinstener(this);
		this.header.setRightBtnOnClicklistener(this);
		loadRevenue();
		this.amountInput.addTextChangedListener(new AmountTextWatcher(this));
		this.withdrawButton.setOnClickListener(this);
		this.withdrawButton.setEnabled(false);
		this.balanceView.setOnClickListener(this);
		this.paymentTypeGroup.check(R.id.radio_bank);
	}

	private boolean isCertified()
	{
		// Refreshes user info, then reads the type property on every withdraw tap; only the value
		// 1 counts as certified.
		getApp().refreshUserInfo();
		this.certificationStatus = ((Integer) getApp().getTypeProperty().get()).intValue();
		return this.certificationStatus == 1;
	}
	private void showCertifyDialog()
	{
		DialogInterface.OnClickListener callback = VerifyDialogClickListener.create(this);
		// Not cancelable, so the user must pick a button; the negative button only closes the
		// dialog.
		new AlertDialog.Builder(this).setMessage("为确保提现成功，请您先认证医师资质！").setPositiveButton("现在去认证", callback).setNegativeButton("暂不提现", DismissDialogClickListener.getInstance()).setCancelable(false).create().show();
	}

	/**
	 * Both arguments are ignored; only the cached certificationStatus is passed on.
	 */
	final void goToCertify(DialogInterface dialog, int which)
	{
		IdentifyActivity.launch(this, this.certificationStatus);
	}

	static void dismissDialog(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

	protected void onResume()
	{
		try
		{
			IntentFilter localIntentFilter = new IntentFilter("com.mb.action.doctor.register.close");
			registerReceiver(this.closeReceiver, localIntentFilter);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		super.onResume();
	}

	public void finish()
	{
		if (this.closeReceiver != null)
		{
			unregisterReceiver(this.closeReceiver);
			this.closeReceiver = null;
		}
		super.finish();
	}

	protected void onDestroy()
	{
		// finish may already have unregistered and cleared the receiver, hence the null check; a
		// failed unregister is printed and ignored.
		if (this.closeReceiver != null)
		{
			try
			{
				unregisterReceiver(this.closeReceiver);
			}
			catch (Exception localException)
			{
				localException.printStackTrace();
			}
			this.closeReceiver = null;
		}
		super.onDestroy();
	}

	public void onClick(View paramView)
	{
		switch (paramView.getId())
		{
			default:
				break;
			case R.id.tip:
				launch(ExchangeTipActivity_.class);
				break;
			case R.id.header_back_btn:
				finish();
				break;
			case R.id.header_right_btn:
				launch(SettlementRecordActivity_.class);
				break;
			case R.id.btn_next:
				// Certification is checked before the amount is read, so an uncertified user sees
				// the dialog whatever was typed.
				if (!isCertified())
				{
					showCertifyDialog();
				} else {
					String moneyInput = amountInput.getText().toString().trim();
					if (!AppUtils.isEmptyOrNull(moneyInput))
					{
						Integer moneyToExchange = Integer.parseInt(moneyInput);
						Bundle bundle = new Bundle();
						bundle.putInt("MONEY_EXCHANGE", moneyToExchange);
						// The checked radio button picks the entry screen, which reads the amount
						// back from the MONEY_EXCHANGE extra; any other checked id launches
						// nothing.
						switch (this.paymentTypeGroup.getCheckedRadioButtonId())
						{
							default:
								break;
							case R.id.radio_zhifubao:
								launch(AddZhifubaoActivity_.class, new Bundle[] { bundle });
								break;
							case R.id.radio_bank:
								launch(AddBankActivity_.class, new Bundle[] { bundle });
						}
					}
				}
		}
	}

	/**
	 * Runs on a background thread. Only a reply with code 601 reaches showRevenue, with the first
	 * data entry. Any exception, an empty data list included, is printed and swallowed, which
	 * leaves maxWithdrawable at 0.
	 */
	@Background
	protected void loadRevenue()
	{
		try
		{
			String str = this.sessionManager.getIncomeCenter(getCurrentUserId());
			if (!AppUtils.isEmptyOrNull(str))
			{
				UniResult localUniResult = new RevenueTotalTypes().parseUniResult(str);
				if ((localUniResult != null) && (localUniResult.code == 601)) {
					RevenueTotal localRevenueTotal = (RevenueTotal)localUniResult.getData().get(0);
					showRevenue(localRevenueTotal);
				}
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}

	@UiThread
	protected void showRevenue(RevenueTotal paramRevenueTotal)
	{
		String str = paramRevenueTotal.getTotal_integral();
		if (!AppUtils.isEmptyOrNull(str))
		{
			// The balance may be a decimal string, and parseAmount truncates it, so "123.9"
			// becomes 123.
			this.maxWithdrawable = ((Integer) AppUtils.callWithDefault(AmountSupplier.create(str), Integer.valueOf(0))).intValue();
			// With a balance under 10, no amount can fall within the watcher's range, so input is
			// locked.
			if (maxWithdrawable < MIN_WITHDRAW_AMOUNT) {
				amountInput.setEnabled(false);
			}
			this.hintView.setVisibility(0);
			this.hintView.setText("提现额度不能低于10福币");
			this.amountInput.setHint("当前余额为" + maxWithdrawable + "福币");
			return;
		}
		// An empty balance string is treated as having nothing to withdraw.
		this.maxWithdrawable = 0;
		this.amountInput.setHint("暂无福币可以提现");
		this.amountInput.setEnabled(false);
	}

	/**
	 * BigDecimal accepts forms such as "1E3" (1000) and throws NumberFormatException on
	 * non-numeric text. intValue drops the fraction and, for values beyond int range, keeps only
	 * the low 32 bits.
	 */
	static Integer parseAmount(String paramString)
			throws Throwable
	{
		return Integer.valueOf(new BigDecimal(paramString).intValue());
	}
}
