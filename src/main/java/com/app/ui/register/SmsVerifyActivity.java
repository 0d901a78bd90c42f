/*
 * Checks the code the user enters against the expected code, taken from the extras or generated on
 * resend. A CountdownRunnable on the static handler drives the on-screen countdown through the
 * shared countdown field. Receivers listen for the close action, incoming SMS and send errors; the
 * send-error receiver resets the countdown. A matching code forwards every extra to
 * RegFourActivity_.
 */
package com.app.ui.register;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.callback.OnLogoutListener;
import com.bm.receivers.RestartReceiver;
import com.bm.receivers.SmsReceiver;
import com.app.ui.BaseActivity;
import com.bm.ui.components.EditTextPlus;
import com.bm.util.AppUtils;
import com.bm.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 手机号验证界面。
 *
 */
@EActivity(R.layout.ba_register_one_sms_verify_activity)
public class SmsVerifyActivity extends BaseActivity implements View.OnClickListener, OnLogoutListener {

	/**
	 * Extra holding the initial expected code; sendCode later replaces it.
	 */
	public static final String EXTRA_CODE = "code";

	@ViewById(R.id.input_code)
	protected EditTextPlus codeInput;

	@ViewById(R.id.next)
	protected Button nextButton;

	@ViewById(R.id.code_countdown)
	protected TextView countdownView;

	private BroadcastReceiver smsReceiver;

	private BroadcastReceiver sendCodeReceiver;

	/**
	 * One instance is kept so removeCallbacks can cancel a pending tick before a restart.
	 */
	private CountdownRunnable countdownTask;

	/**
	 * Kept whole so goToNextStep can forward every extra.
	 */
	private Bundle extras;

	private String phone;

	private String code;

	@AfterViews
	protected void initViews() {
		countdownTask = new CountdownRunnable(this);
		// Registered for the same close action that DoctorRegisterActivity broadcasts on success.
		smsReceiver = new RestartReceiver(this, "com.mb.action.doctor.register.close");
		// Built with this activity, which also implements OnLogoutListener.
		sendCodeReceiver = new SmsReceiver(this);

		header.setHeaderTitle(R.string.ba_register_sms_verify_title);
		header.setBackButtonText("");
		header.setRightButtonText(R.string.ba_doctor_register_jump);

		header.setBackOnClickLinstener(this);
		header.setRightBtnOnClicklistener(this);

		nextButton.setOnClickListener(this);

		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setIconVisibility(View.GONE);
		codeInput.setHintTextColor(getResources().getColor(R.color.ba_color_input_hint));
		codeInput.hideClearIcon();
		codeInput.setBackgroundColor(Color.TRANSPARENT);

		readExtras();

		// Starts after the extras are read, so the countdown begins as soon as the screen opens.
		startCountdown();
	}

	private void readExtras() {
		extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey(EXTRA_CODE)) {
				code = extras.getString(EXTRA_CODE);
			}
			if (extras.containsKey("phone")) {
				phone = extras.getString("phone");
			}
		}
	}

	/**
	 * Unregisters each receiver and nulls it, so a receiver is never unregistered twice.
	 */
	@Override
	public void finish() {
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}

		if (errorReceiver != null) {
			unregisterReceiver(errorReceiver);
			errorReceiver = null;
		}

		if (sendCodeReceiver != null) {
			unregisterReceiver(sendCodeReceiver);
			sendCodeReceiver = null;
		}

		super.finish();
	}

	/**
	 * Uses AppUtils.unregisterReceiverSafely on each receiver, some of which finish may already
	 * have cleared.
	 */
	@Override
	protected void onDestroy() {
		AppUtils.unregisterReceiverSafely(this, smsReceiver);
		AppUtils.unregisterReceiverSafely(this, errorReceiver);
		AppUtils.unregisterReceiverSafely(this, sendCodeReceiver);
		super.onDestroy();
	}

	/**
	 * Registers on every resume; a failure is printed and swallowed so the resume still completes.
	 */
	@Override
	protected void onResume() {
		try {
			IntentFilter filter = new IntentFilter("com.mb.action.doctor.register.close");
			registerReceiver(smsReceiver, filter);

			// System broadcast for incoming SMS, routed to sendCodeReceiver.
			IntentFilter filter2 = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
			registerReceiver(sendCodeReceiver, filter2);

			IntentFilter filter3 = new IntentFilter("com.bm.action.doctor.sendcode.err");
			registerReceiver(errorReceiver, filter3);

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			showExitDialog();
			break;
		// The header's right button runs verification and, on success, moves to the next step.
		case R.id.header_right_btn:
			if (checkCode()) {
				showToast("验证成功");
				goToNextStep();
			}
			break;
		case R.id.sendAgain:
			// A code is only sent when AppUtils.ensureNetworkAvailable passes.
			if (AppUtils.ensureNetworkAvailable((Context) this)) {
				sendCode();
			}
			break;
		}
	}

	/**
	 * Copies all incoming extras, including phone and code, into the new activity's arguments.
	 */
	private void goToNextStep() {
		Bundle args = new Bundle();
		if (extras != null) {
			args.putAll(extras);
		}
		launch(RegFourActivity_.class, args);
	}

	/**
	 * Runs on a background thread and replaces the expected code with six random digits before
	 * sending it to phone; the toast is marshalled to the UI thread.
	 */
	@Background
	protected void sendCode() {
		startCountdown();
		code = CommonUtils.randomDigits(6);
		sessionManager.sendSms(phone, code);
		showToast7("验证码已发送，请注意查收");
	}

	/**
	 * Resets the counter and drops any pending tick before posting, so only one tick chain runs; a
	 * restart during a countdown begins again from 90.
	 */
	private void startCountdown() {
		countdown = 0;
		handler.removeCallbacks(countdownTask);
		handler.post(countdownTask);
	}

	/**
	 * Static handler that CountdownRunnable uses to re-post itself.
	 */
	static Handler handler = new Handler();
	/**
	 * On a send-error broadcast it sets countdown to 90, ending the wait on the next tick.
	 */
	private BroadcastReceiver errorReceiver = new CountdownResetReceiver(this);

	/**
	 * Shared counter: CountdownRunnable raises it from 0 toward 90, and both startCountdown and
	 * the error receiver overwrite it.
	 */
	int countdown;

	@UiThread
	protected void showToast7(String msg) {
		showToast(msg);
	}

	@UiThread
	protected void showToastRes(int stringId) {
		showMessageRes(stringId);
	}

	/**
	 * Returns true only when the trimmed input equals code; empty input and a mismatch each show
	 * their own toast.
	 */
	private boolean checkCode() {
		boolean passed = false;
		String inputCode = AppUtils.getTrimmedText(codeInput);
		if (TextUtils.isEmpty(inputCode)) {
			showToast("验证码不能为空");
		} else {
			if (!inputCode.equals(code)) {
				showToast("您输入的验证码有误");
			} else {
				passed = true;
			}
		}
		return passed;
	}

	/**
	 * The back key is consumed (returns true) and opens the exit dialog instead; other keys go to
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean pressed = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
		} else {
			pressed = super.onKeyDown(keyCode, event);
		}
		return pressed;
	}

	/**
	 * Confirming finishes the activity through ExitConfirmListener; the cancel button has no
	 * listener and only closes the dialog.
	 */
	private void showExitDialog() {
		new AlertDialog.Builder(this).setTitle("提醒").setMessage("验证码短信可能略有延迟，确定返回将重新开始")
				.setPositiveButton("确定", new ExitConfirmListener(this)).setNegativeButton("取消", null).show();

	}

	/**
	 * Puts the received string into the code field.
	 */
	@Override
	public void onLogout(String code) {
		codeInput.setText(code);
	}

}
