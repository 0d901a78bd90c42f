/*
 * Drives the first registration step: the user enters a phone number and requests a code by SMS or
 * voice, then types the code back with a password, and moves on once it matches the code kept
 * locally. initViews wires the views, the countdown timer and two broadcast receivers; onResume
 * registers the receivers, and finish or onDestroy unregister them. sendVerifyCode runs on a
 * background thread and checks the number through sessionManager before sending, while countdown
 * and UI updates go to the UI thread. The counting flag is set by startCountdown and cleared by
 * resetCountdown, and it stops the send button and voice link from being re-enabled while a
 * countdown runs.
 */
package com.app.ui.register;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.callback.OnLogoutListener;
import com.bm.receivers.RestartReceiver;
import com.bm.receivers.SmsReceiver;
import com.app.ui.BaseActivity;
import com.bm.ui.components.CountdownListener;
import com.bm.ui.components.CountdownTimer;
import com.bm.ui.components.EditTextPlus;
import com.app.ui.setting.ProtocolActivity_;
import com.bm.util.AppUtils;
import com.bm.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fp_first_activity)
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class RegFirstActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, OnLogoutListener, CountdownListener {

	@ViewById(R.id.fp_first_phone)
	protected EditTextPlus phoneInput;

	@ViewById(R.id.fp_first_verify)
	protected EditTextPlus codeInput;

	@ViewById(R.id.fp_first_password)
	protected EditTextPlus passwordInput;

	@ViewById
	protected Button nextButton, sendSmsButton;

	@ViewById
	protected TextView agreementText;

	@ViewById
	protected Button protocolButton;

	@ViewById(R.id.fp_first_protocol_agree)
	protected CheckBox agreeCheckBox;

	@ViewById(R.id.fp_first_resend_text)
	protected TextView resendText;

	/**
	 * Holds the code made by the last send that passed the availability check. It stays null until
	 * then, and checkVerifyCode reports that case as no code requested.
	 */
	private String verifyCode;

	/**
	 * Refreshed by checkPhone on every send or commit, so sendVerifyCode and goToNextStep read the
	 * latest trimmed input.
	 */
	private String phoneNumber;

	private String password;

	private CountdownTimer countdownTimer;

	/**
	 * True from startCountdown until resetCountdown. onCheckedChanged and goToNextStep read it.
	 */
	private boolean counting = false;

	private BroadcastReceiver smsReceiver, closeReceiver;

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle(R.string.reg_first_title);
		header.setBackButtonText("");
		header.setRightButtonText("");
		header.setBackOnClickLinstener(this);

		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setIconVisibility(View.GONE);
		phoneInput.setHintTextColor(getResources().getColor(R.color.text_color2));
		phoneInput.hideClearIcon();
		
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setIconVisibility(View.GONE);
		codeInput.setHintTextColor(getResources().getColor(R.color.text_color2));
		codeInput.hideClearIcon();
		
		passwordInput
				.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordInput.setPassword(true);
		passwordInput.setIconVisibility(View.GONE);
		passwordInput.setHintTextColor(getResources().getColor(R.color.text_color2));
		passwordInput.hideClearIcon();
		
		phoneInput.setBackgroundColor(Color.TRANSPARENT);
		passwordInput.setBackgroundColor(Color.TRANSPARENT);
		codeInput.setBackgroundColor(Color.TRANSPARENT);

		// The text starts with the voice link active; startCountdown and resetCountdown rebuild it
		// later.
		agreementText.setText(buildAgreementText(true));
		agreementText.setHighlightColor(getResources().getColor(
				R.color.transparent));
		// LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
		// highlight hides the press flash.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());

		sendSmsButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		agreeCheckBox.setOnCheckedChangeListener(this);

		protocolButton.setOnClickListener(this);
		protocolButton.setText(Html.fromHtml("<u>服务协议</u>"));

		countdownTimer = new CountdownTimer();

		// The receivers are only created here and are registered in onResume, so this must run
		// before that.
		closeReceiver = new RestartReceiver(this,
				"com.mb.action.doctor.register.close");
		smsReceiver = new SmsReceiver(this);

		// The countdown label swallows all touches through the shared ConsumeTouchListener.
		resendText.setOnTouchListener(ConsumeTouchListener.getInstance());
	}

	/**
	 * 拦截倒计时文字上的所有触摸事件
	 */
	static boolean consumeTouch(View v, MotionEvent event) {
		// Returning true marks every touch as handled, so the view's own touch handling never sees
		// it.
		return true;
	}

	@Override
	public void finish() {
		// Both finish and onDestroy unregister the receivers, so they are released whichever of
		// the two runs first.
		AppUtils.unregisterReceiverSafely(this, closeReceiver);
		AppUtils.unregisterReceiverSafely(this, smsReceiver);

		super.finish();
	}

	@Override
	protected void onDestroy() {
		AppUtils.unregisterReceiverSafely(this, closeReceiver);
		AppUtils.unregisterReceiverSafely(this, smsReceiver);

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		try {
			// Both registrations share one try. If the first throws, the SMS receiver is not
			// registered and the exception is only printed.
			IntentFilter filter = new IntentFilter(
					"com.mb.action.doctor.register.close");
			registerReceiver(closeReceiver, filter);
			// 注册接收短信广播
			filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
			registerReceiver(smsReceiver, filter);

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;

		case R.id.btnSendCodeSms:
			Debugger.verbose("send Sms");
			// The && short-circuits, so the network is checked only after checkPhone passes and
			// has stored phoneNumber, which the background send reads.
			if (checkPhone() && AppUtils.ensureNetworkAvailable(this)) {
				sendVerifyCode(VerifyType.SMS);
			}
			break;
		case R.id.btnViewProtocol:
			launch(ProtocolActivity_.class);
			break;
		case R.id.btnCommit:
			// The code comparison runs only when both the phone and password checks pass.
			if (checkInputs() && checkVerifyCode()) {
				goToNextStep();
			}
			break;

		case R.id.btnSendCodeVoice:
			Debugger.verbose("send Voice");
			if (checkPhone() && AppUtils.ensureNetworkAvailable(this)) {
				sendVerifyCode(VerifyType.VOICE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 判断验证码是否正确
	 */
	private boolean checkVerifyCode() {
		boolean success = false;

		String inputCode = AppUtils.getTrimmedText(codeInput);
		// Empty or null means no send has reached code generation. Otherwise the trimmed input
		// must match exactly, so a stored 042519 against a typed 42519 fails.
		if (AppUtils.isEmptyOrNull(verifyCode)) {
			showToast("请先获取验证码");
		} else if (verifyCode.equals(inputCode)) {
			success = true;
		} else {
			showToast("验证码错误");
		}
		return success;
	}

	/**
	 * Runs on the background thread inside sendVerifyCode. Only result code 601 counts as
	 * available, and any other code shows the result's message. An empty response, one containing
	 * the connection-error text, or one that fails to parse shows the network toast instead.
	 */
	protected boolean checkPhoneAvailable() {
		boolean success = false;

		String response = sessionManager.checkAccountUnique(phoneNumber);
		if (AppUtils.isEmptyOrNull(response)
				|| response.contains("服务器连接错误，请稍候重试")) {
			showMessage(getString(R.string.toast_network_disconnect));
		} else {
			try {
				UniResult result = new ObjectResponseParser()
						.parseUniResult(response);
				switch (result.code) {
				case 601: // 手机号未注册
					success = true;
					break;

				default:
					showMessage(result.getMessage());
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				showMessage(getString(R.string.toast_network_disconnect));
			}
		}

		return success;
	}

	/**
	 * 发送验证码
	 */
	@Background
	protected void sendVerifyCode(VerifyType type) {
		String response = null;
		// The countdown starts before the availability check, and each failure path below calls
		// resetCountdown to undo it. Because the method is @UiThread, calling it from this
		// background method runs it on the UI thread.
		startCountdown(); // 倒计时开始
		if (checkPhoneAvailable()) {
			// A fresh code replaces verifyCode before sending, so an earlier code stops matching
			// even if this send fails.
			verifyCode = CommonUtils.randomDigits(6);

			switch (type) {
			case SMS:
				response = sessionManager.sendSms(phoneNumber, verifyCode);
				break;
			case VOICE:
				response = sessionManager.signRequest(phoneNumber, verifyCode);
				break;
			default:
				break;
			}

			Debugger.verbose("发送验证码返回:" + response);
			// A failed send resets the countdown, while a successful one leaves it running.
			if (AppUtils.isEmptyOrNull(response)
					|| response.contains("服务器连接错误，请稍候重试")) {
				showMessage(getString(R.string.toast_network_disconnect));
				onVerifySent();
				resetCountdown(); // 重置倒计时
			} else {
				showMessage("发送成功");
				onVerifySent();
			}
		} else {
			onVerifySent();
			resetCountdown(); // 重置倒计时
		}
	}

	@Override
	public void onCountdownTick(long secondsUntilFinished) {
		// A value of zero or below ends the countdown through resetCountdown.
		if (secondsUntilFinished > 0) {
			// 显示倒计时
			showCountdown(secondsUntilFinished);
		} else { // 倒计时结束
			resetCountdown();
		}

	}

	/**
	 * 显示倒计时
	 */
	@UiThread
	protected void showCountdown(long secondsUntilFinished) {
		resendText.setText(secondsUntilFinished + "秒后重新获取");
	}

	/**
	 * 重置倒计时信息
	 */
	@UiThread
	protected void resetCountdown() {
		countdownTimer.stop();
		countdownTimer.setListener(null);

		resendText.setText("");
		resendText.setVisibility(View.GONE);
		// The voice link comes back only if the agreement box is still ticked, matching
		// onCheckedChanged.
		agreementText.setText(buildAgreementText(agreeCheckBox.isChecked()));
		counting = false;
	}

	@UiThread
	protected void onVerifySent() {

	}

	/**
	 * 获取验证码后倒计时，同时设置改变点击事件
	 */
	@UiThread
	protected void startCountdown() {
		resendText.setVisibility(View.VISIBLE);
		resendText.bringToFront();

		agreementText.setText(buildAgreementText(false));

		// The 90 here matches the 90 seconds named in the agreement text, and each tick reaches
		// onCountdownTick through the listener set next.
		countdownTimer.init(90L, -1L);
		countdownTimer.setListener(RegFirstActivity.this);
		countdownTimer.start();

		counting = true;
	}

	/**
	 * 进入下一步
	 */
	@UiThread
	protected void goToNextStep() {
		if (!counting) {
			resetCountdown();
		}

		saveCredentials();
		Bundle bundle = new Bundle();
		DoctorInfo doctorInfo = new DoctorInfo();
		doctorInfo.setMobilephone(phoneNumber);
		doctorInfo.setU_password(password);
		// RegFourActivity_ receives the phone and password as a serialized DoctorInfo under the
		// key flag_doctorinfo.
		bundle.putSerializable("flag_doctorinfo", doctorInfo);
		launch(RegFourActivity_.class, bundle);
	}

	/**
	 * 保存电话号码和密码
	 */
	private void saveCredentials() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("USERPHONE", phoneNumber);
		editor.putString("USERPWD", password);
		// commit writes synchronously on the calling thread, and its boolean result is ignored.
		editor.commit();
	}

	@UiThread
	protected void showMessage(String msg) {
		showToast(msg);
	}

	@UiThread
	protected void showMessageRes7(int resId) {
		showCountdown(resId);
	}

	// **************** Validation checks

	private boolean checkInputs() {
		// Uses & rather than && so both checks always run: both fields are refreshed and each
		// failure shows its own toast.
		return checkPhone() & checkPassword();
	}

	private boolean checkPassword() {
		boolean success = false;

		password = AppUtils.getTrimmedText(passwordInput);

		// The length bounds are inclusive after trimming: 6 and 16 characters pass, while 5 or 17
		// fail.
		if (TextUtils.isEmpty(password)) {
			showToast("密码不能为空");
		} else if (password.length() >= 6
				&& password.length() <= 16) {
			success = true;
		} else {
			showToast("密码长度为6-16位");
		}

		return success;
	}

	private boolean checkPhone() {
		boolean success = false;
		phoneNumber = AppUtils.getTrimmedText(phoneInput);
		if (TextUtils.isEmpty(phoneNumber)) {
			showToast("手机号不能为空");
		} else if (phoneNumber.length() != 11) {
			showToast("手机号格式有误");
		} else {
			success = true;
		}
		return success;
	}

	@Override
	public void onLogout(String cause) {
		// A null or empty cause clears the code field; otherwise the cause text is placed in it.
		codeInput.setText(AppUtils.isEmptyOrNull(cause) ? "" : cause);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			codeInput.setEnabled(true);
			passwordInput.setEnabled(true);
			phoneInput.setEnabled(true);
			// While counting, the send button and voice link stay off even when the box is ticked
			// again; resetCountdown restores the link later if the box is still ticked.
			if (!counting) {
				agreementText.setText(buildAgreementText(true));
				sendSmsButton.setEnabled(true);
			}
		} else {
			codeInput.setEnabled(false);
			passwordInput.setEnabled(false);
			phoneInput.setEnabled(false);
			agreementText.setText(buildAgreementText(false));
			sendSmsButton.setEnabled(false);
		}
	}

	/**
	 * The text is 24 characters long, so the span covers indices 19 to 24, the last five
	 * characters. A tap forwards to onClick with agreementText as the view. With clickable false
	 * no span is set and the text cannot be tapped.
	 */
	private SpannableString buildAgreementText(boolean clickable) {
		SpannableString ss = new SpannableString("若在90秒内无法获取短信验证码，可获取语音验证码");

		if (clickable) {
			int beginIndex = ss.length() - 5;
			int endIndex = ss.length();
			ss.setSpan(new ClickableListenerSpan(RegFirstActivity.this,
					RegFirstActivity.this), beginIndex, endIndex,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

}
