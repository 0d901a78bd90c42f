/*
 * Collects a holder name, account and phone number, and enables the submit button only while all
 * three are non-blank. On submit it sends a withdrawal request that carries the points amount
 * passed in by the previous screen as the MONEY_EXCHANGE int extra. Submission runs on a
 * background thread through AndroidAnnotations, and the progress dialog, toasts and result
 * handling are posted back to the UI thread. A RestartReceiver for the register-close action is
 * created in initViews, registered in onResume and released in finish or onDestroy.
 */
package com.bm.ui.account;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.SettlementRecordTypes;
import com.bm.receivers.RestartReceiver;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 *添加支付宝账号
 */
@EActivity(R.layout.activity_add_bank)
public class AddBankActivity2 extends BaseActivity implements TextWatcher, View.OnClickListener
{
	@ViewById protected EditText nameInput, accountInput, phoneInput;
	@ViewById protected View submitButton;
	private BroadcastReceiver localReceiver;
	/**
	 * Points to withdraw, read once from the MONEY_EXCHANGE extra and sent unchanged as wc_points.
	 */
	private int exchangeMoney;
	private ProgressDialog proDialog;

	@AfterViews
	protected void initViews()
	{

		// Created here but registered only in onResume, so the receiver is live only after the
		// screen resumes.
		localReceiver = new RestartReceiver(this, "com.mb.action.doctor.register.close");
		this.header.setHeaderTitle("添加支付宝账号");
		this.header.setBackOnClickLinstener(this);
		this.submitButton.setOnClickListener(this);
		this.submitButton.setEnabled(false);
		this.header.hideRightButton();
		// getExtras() is null when the launching intent has no extras, so callers must send a
		// bundle; a bundle without this key yields 0.
		this.exchangeMoney = getIntent().getExtras().getInt("MONEY_EXCHANGE");
		this.nameInput.addTextChangedListener(this);
		this.accountInput.addTextChangedListener(this);
		this.phoneInput.addTextChangedListener(this);
		String str = getUserPhone();
		// Prefills the field only for an 11-character number, the same length that
		// submitBankAccount later requires.
		if  ((str != null) && (str.length() == 11)) {
			this.phoneInput.setText(getUserPhone());
		}
	}
	protected void onResume()
	{
		try
		{
			IntentFilter localIntentFilter = new IntentFilter("com.mb.action.doctor.register.close");
			// Any exception from registration is printed and swallowed so that super.onResume
			// still runs.
			registerReceiver(this.localReceiver, localIntentFilter);
		}
		catch (Exception localException1)
		{
			localException1.printStackTrace();
		}
		super.onResume();
	}

	public void finish()
	{
		// Clearing the field after unregistering means onDestroy no longer acts on this receiver.
		if (this.localReceiver != null)
		{
			unregisterReceiver(this.localReceiver);
			this.localReceiver = null;
		}
		super.finish();
	}

	protected void onDestroy()
	{
		AppUtils.unregisterReceiverSafely(this, this.localReceiver);
		super.onDestroy();
	}
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}

	public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}

	public void afterTextChanged(Editable paramEditable)
	{
		// This watcher is attached to all three fields, so any edit re-checks all of them. For
		// example, with name and account filled but phone set to "   ", the phone trims to empty
		// and the button stays disabled.
		boolean bool = (!AppUtils.isEmptyOrNull(this.nameInput.getText().toString().trim())) && (!AppUtils.isEmptyOrNull(this.accountInput.getText().toString().trim())) && (!AppUtils.isEmptyOrNull(this.phoneInput.getText().toString().trim()));
		this.submitButton.setEnabled(bool);
	}

	public void onClick(View paramView)
	{
		switch (paramView.getId())
		{
			default:
				break;
			case R.id.btn_next:
				submitBankAccount();
				break;
			case R.id.header_back_btn:
				finish();
				break;
		}
	}

	@Background
	protected void submitBankAccount()
	{
		// The trimmed length is the only phone check. For example, "1380013800" has 10 characters,
		// so it shows the toast and sends nothing.
		if (this.phoneInput.getText().toString().trim().length() != 11) {
			showToast3("请输入正确的手机号码");
		} else {
			String str2 = this.nameInput.getText().toString().trim();
			String str3 = this.accountInput.getText().toString().trim();
			String str5 = this.phoneInput.getText().toString().trim();

			Map localMap = new HashMap();
			localMap.put("u_id", getCurrentUserId());
			localMap.put("wc_class", Integer.valueOf(1));
			localMap.put("wc_state", Integer.valueOf(0));
			localMap.put("d_name", str2);
			localMap.put("netpay_id", str3);
			localMap.put("d_moblie", str5);
			localMap.put("wc_points", Integer.valueOf(this.exchangeMoney));
			localMap.put("bank_name", " ");
			// The dialog is posted to the UI thread while saveWithdraw blocks this background
			// thread. The hide is posted after the call returns, and then the raw reply goes to
			// handleSubmitResult.
			showProgressDialog();
			String str7 = this.sessionManager.saveWithdraw(getCurrentUserId(), localMap);
			hideProgressDialog();
			handleSubmitResult(str7);
		}
	}

	@UiThread
	protected void showToast3(String paramString)
	{
		showToast(paramString);
	}

	@UiThread
	protected void handleSubmitResult(String json)
	{
		System.out.println("json-------------------------------:" + json);
		// An empty reply, or one containing the server connection error text, shows the
		// network-failure message and launches nothing.
		if ((AppUtils.isEmptyOrNull(json)) || (json.contains("服务器连接错误，请稍候重试")))
		{
			showMessageRes(R.string.err_net_fail);
			return;
		}
		UniResult localUniResult = new SettlementRecordTypes().parseUniResult(json);
		// Only code 601 counts as success. A null parse or any other code still opens
		// SettlementResultActivity_, but with the "is succeed" flag set to false.
		if ((localUniResult == null) || (localUniResult.code != 601))
		{
			Bundle localBundle = new Bundle();
			localBundle.putBoolean("is succeed", false);
			launch(SettlementResultActivity_.class, new Bundle[] { localBundle });
			return;
		}
		Bundle localBundle = new Bundle();
		localBundle.putBoolean("is succeed", true);
		launch(SettlementResultActivity_.class, new Bundle[] { localBundle });
	}

	@UiThread
	protected void showProgressDialog()
	{
		// Dismissing first means a repeat call does not leave an earlier dialog on screen.
		dismissProgressDialog();
		this.proDialog = AppUtils.showProgressDialog(this, "申请提交中...", new int[0]);
		// Not cancelable, so the dialog stays until hideProgressDialog dismisses it after the
		// request returns.
		this.proDialog.setCancelable(false);
	}

	@UiThread
	protected void hideProgressDialog()
	{
		dismissProgressDialog();
	}

	private void dismissProgressDialog()
	{
		try
		{
			if (this.proDialog != null) {
				this.proDialog.dismiss();
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
