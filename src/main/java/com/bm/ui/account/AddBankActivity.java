/*
 * Collects a holder name, card number, bank name and phone number, then submits them with the
 * exchange amount from the launching intent as one withdrawal request and opens
 * SettlementResultActivity_ with the outcome. The four inputs share one TextWatcher that keeps the
 * submit button enabled only while none of them is blank. submitBankCard runs on a background
 * thread: it validates the phone, calls sessionManager.saveWithdraw and hands the reply to the
 * UI-thread methods showProgress, hideProgress and handleResult. A receiver for the
 * "com.mb.action.doctor.register.close" action is registered in onResume and released in finish or
 * onDestroy.
 */
package com.bm.ui.account;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.R;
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

@EActivity(R.layout.account_add_bank)
public class AddBankActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

	@ViewById
	protected EditText nameInput, cardNumberInput, bankNameInput, phoneInput;
	@ViewById
	protected Button submitButton;

	/**
	 * Dialog shown while a request is in flight; showProgress replaces it and
	 * dismissProgressDialog closes it.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Listens for the close action that SettlementResultBaseActivity broadcasts from its back
	 * button; set to null once finish unregisters it.
	 */
	private BroadcastReceiver closeReceiver;

	/**
	 * Amount read from the "MONEY_EXCHANGE" extra and sent as wc_points; Bundle.getInt yields 0
	 * when the key is absent.
	 */
	private int exchangeMoney;
	@AfterViews
	protected void initViews() {
		
		closeReceiver = new RestartReceiver(this, "com.mb.action.doctor.register.close");

		header.setHeaderTitle("添加银行卡");
		header.setBackOnClickLinstener(this);
		header.updateViews();
		
		submitButton.setOnClickListener(this);
		// Starts disabled; even with the phone prefilled below, the other three fields stay empty
		// until typed into.
		submitButton.setEnabled(false);
		nameInput.addTextChangedListener(this);
		cardNumberInput.addTextChangedListener(this);
		bankNameInput.addTextChangedListener(this);
		phoneInput.addTextChangedListener(this);

		String phone = getUserPhone();
		// Prefills only an 11-character phone, the same length submitBankCard demands, so a
		// prefilled value meets that check.
		if(phone!=null && phone.length()==11){
			phoneInput.setText(getUserPhone());
		}

		Bundle bundle = getIntent().getExtras();
		exchangeMoney = bundle.getInt("MONEY_EXCHANGE");
	}

	@Override
	protected void onResume() {
		try {
			// Registration repeats on every resume; any exception it throws is printed and ignored
			// so the screen still resumes.
			IntentFilter filter = new IntentFilter("com.mb.action.doctor.register.close");
			this.registerReceiver(closeReceiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	public void finish() {
		// 注销广播
		if (closeReceiver != null) {
			this.unregisterReceiver(closeReceiver);
			closeReceiver = null;
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		AppUtils.unregisterReceiverSafely(this, closeReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			submitBankCard();
			break;
		case R.id.header_back_btn:
			this.finish();
			break;
		}
	}

	/**
	 * Rejects a phone whose trimmed length is not 11 with a toast and sends nothing; otherwise the
	 * blocking saveWithdraw call sits between showProgress and hideProgress, and its reply goes to
	 * handleResult.
	 */
	@Background
	protected void submitBankCard() {
		String phone = phoneInput.getText().toString().trim();
		if(phone.length()!=11){
			showToast2("请输入正确的手机号码");
			return;
		}
		String name = nameInput.getText().toString().trim();
		String cardNumber = cardNumberInput.getText().toString().trim();
		String bankName = bankNameInput.getText().toString().trim();
	
		// Keys are the server's field names; wc_class and wc_state are always sent as 0.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("u_id", getCurrentUserId());
		params.put("wc_class", 0);
		params.put("wc_state", 0);
		params.put("d_name", name);
		params.put("bank_name", bankName);
		params.put("bcard_id", cardNumber);
		params.put("wc_points", exchangeMoney);
		params.put("d_moblie", phone);
		showProgress();
		String result = sessionManager.saveWithdraw(getCurrentUserId(), params);
		hideProgress();
		handleResult(result);
	}


	/**
	 * Routes showToast through the UI thread because submitBankCard calls it from a background
	 * thread.
	 */
	@UiThread
	protected void showToast2(String message){
		showToast(message);
	}

	/**
	 * A blank reply, or one containing the fixed error text below, shows the network-error message
	 * and opens nothing; otherwise only a parsed result with code 601 opens the result screen as
	 * succeeded, and a null parse or any other code opens it as failed.
	 */
	@UiThread
	protected void handleResult(final String result) {
		if (AppUtils.isEmptyOrNull(result) || result.contains("服务器连接错误，请稍候重试")) {
			showMessageRes(R.string.network_error);
			return;
		}
		SettlementRecordTypes types = new SettlementRecordTypes();
		UniResult pageResult = types.parseUniResult(result);
		if (pageResult != null && 601 == pageResult.code) {
			Bundle bundle = new Bundle();
			bundle.putBoolean(SettlementResultActivity_.IS_SUCCEED_EXTRA2, true);
			launch(SettlementResultActivity_.class, bundle);
		} else {
			Bundle bundle = new Bundle();
			bundle.putBoolean(SettlementResultActivity_.IS_SUCCEED_EXTRA2, false);
			launch(SettlementResultActivity_.class, bundle);
		}
	}
	
	/**
	 * Dismisses any earlier dialog first so only one is referenced, and makes the new one
	 * non-cancelable so it stays until hideProgress.
	 */
	@UiThread
	protected void showProgress() {
		dismissProgressDialog();
		progressDialog = AppUtils.showProgressDialog(this, "申请提交中...", new int[] {});
		progressDialog.setCancelable(false);
	}

	@UiThread
	protected void hideProgress() {
		dismissProgressDialog();
	}

	/**
	 * Null-safe; any exception thrown by dismiss is printed and swallowed so the caller carries
	 * on.
	 */
	private void dismissProgressDialog() {
		try {
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	/**
	 * Shared by all four inputs, so each edit re-checks every field: a name of only spaces trims
	 * to empty and keeps the button disabled.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if(!AppUtils.isEmptyOrNull(nameInput.getText().toString().trim())
				&&!AppUtils.isEmptyOrNull(cardNumberInput.getText().toString().trim())
				&&!AppUtils.isEmptyOrNull(bankNameInput.getText().toString().trim())
				&&!AppUtils.isEmptyOrNull(phoneInput.getText().toString().trim())){
			submitButton.setEnabled(true);
		} else{
			submitButton.setEnabled(false);
		}
	}
	
}
