/*
 * Password reset screen with three inputs: phone, code and new password. A send button first
 * validates the phone and checks the network. sendVerifyCode then asks the server whether the
 * account qualifies. If it does, the method generates a four-digit code on the device, sends it by
 * SMS or voice through sessionManager, and keeps it in verifyCode. Submitting compares the typed
 * code with verifyCode and calls modifyPassword; on success it saves the phone and opens the login
 * screen. A countdown timer shown over the send area locks the SMS button until it runs out or
 * resetSendState is called. phone and password are set as side effects of the validators and read
 * by the network calls.
 */
package com.app.ui.register;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.UniResult;
import com.bm.callback.OnLogoutListener;
import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.receivers.SmsReceiver;
import com.app.ui.BaseActivity;
import com.bm.ui.components.CountdownListener;
import com.bm.ui.components.CountdownTimer;
import com.bm.ui.components.EditTextPlus;
import com.bm.util.AppUtils;
import com.bm.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_reg_two)
@SuppressWarnings("deprecation")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class RetrieveActivity extends BaseActivity implements View.OnClickListener, OnLogoutListener, CountdownListener {
	@ViewById(R.id.reg_2_phone)protected EditTextPlus phoneInput;
	@ViewById(R.id.reg_2_code)protected EditTextPlus codeInput;
	@ViewById(R.id.reg_2_pwd)protected EditTextPlus passwordInput;
	@ViewById(R.id.reg_2_btn_sms)protected Button smsButton;
	@ViewById(R.id.reg_2_btn_voice)protected Button voiceButton;
	@ViewById(R.id.reg_2_btn_login)protected Button submitButton;
	@ViewById(R.id.reg_2_time)protected TextView countdownText;
	/**
	 * Created in onViewsReady with this activity; onLogout writes any non-empty result it receives
	 * into the code field.
	 */
	private BroadcastReceiver smsReceiver;
	private String phone;
    /**
     * Set in sendVerifyCode only after the server check passes; until then validateCode refuses
     * with a "get the code first" toast.
     */
    private String verifyCode;
    private CountdownTimer countdownTimer;
    private String password;
    /**
     * True between startCountdown and resetSendState; goToLogin reads it to know whether the timer
     * must be stopped.
     */
    private boolean counting = false;

	@AfterViews
	protected void onViewsReady() {
		// The receiver is built before setupViews and registration, so registerSmsReceiver never
		// registers a null field.
		smsReceiver = new SmsReceiver(this);
		setupViews();
		registerSmsReceiver();
	}
	
	private void setupViews() {
		header.setHeaderTitle(R.string.title_reg_2);
    	header.setRightButtonText("提交");
    	header.setBackOnClickLinstener(this);
    	header.setRightBtnOnClicklistener(this);
    	header.refresh();
    	
    	phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setIconVisibility(View.GONE);
		phoneInput.hideClearIcon();
		
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.hideClearIcon();
		codeInput.setIconVisibility(View.GONE);
		
		passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordInput.setPassword(true);
		passwordInput.setIconVisibility(View.GONE);
		passwordInput.hideClearIcon();
		
		phoneInput.setBackgroundColor(Color.TRANSPARENT);
		codeInput.setBackgroundColor(Color.TRANSPARENT);
		passwordInput.setBackgroundColor(Color.TRANSPARENT);
		
		smsButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		countdownTimer = new CountdownTimer();
		
		// The countdown text is brought to front while counting; this listener swallows its
		// touches so they do not reach the button underneath.
		countdownText.setOnTouchListener(new TouchBlockListener(this));
	}
	
	private void registerSmsReceiver() {
		try {
			// Registration failures are printed and ignored; the screen still works with manual
			// code entry.
			IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
			registerReceiver(smsReceiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void finish() {
		// The receiver is released on finish as well as on destroy, so it stops as soon as the
		// user leaves.
		AppUtils.unregisterReceiverSafely(this, smsReceiver);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		AppUtils.unregisterReceiverSafely(this, smsReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick( View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			this.finish();
			break;
		case R.id.btnSendCodeVoice:
			Debugger.verbose("send Sms");
			// The && stops at the first failure, so no request starts on a bad phone number or
			// without a network.
			if(validatePhone() && AppUtils.ensureNetworkAvailable(this))
			sendVerifyCode(VerifyCodeType.SMS);
			break;
		case R.id.btnSendCodeSms:
			Debugger.verbose("send Voice");
			if(validatePhone() && AppUtils.ensureNetworkAvailable(this))
			sendVerifyCode(VerifyCodeType.VOICE);
			break;
		case R.id.btnCommit:
			// validateCode runs only when both phone and password pass, so a wrong code is
			// reported only after the inputs are valid.
			if(validateInputs() && validateCode())
			resetPassword();
			break;
		default:
			break;
		}
	}



	private boolean validateCode() {
    	boolean ret = false;
    	
    	final String code = AppUtils.getTrimmedText(codeInput);
    	// verifyCode stays empty until a send succeeds, so any typed code fails until then.
    	// Example: stored "4821" and typed "4821" gives true.
    	if (AppUtils.isEmptyOrNull(verifyCode)) {
    		showToast("请先获取验证码");
		}else if (verifyCode.equals(code)) {
			ret = true;
		} else {
			showToast( "验证码错误");
		}
    	
    	return ret;
    }
	
	@UiThread
    protected void resetSendState() {
    	// The listener is removed after stopping, so any late tick cannot call resetSendState or
    	// showCountdown again.
    	countdownTimer.stop();
    	countdownTimer.setListener(null);
    	smsButton.setEnabled(true);
		countdownText.setText("");
		countdownText.setVisibility(View.GONE);
		counting = false;
    }
	
    // non-short-circuit so both fields are checked and reported
    private boolean validateInputs() {
        return validatePhone() & validatePassword();
    }
    
    private boolean validatePassword() {
    	boolean ret = false;
    	
		// The trimmed value is kept in the field; resetPassword sends this copy, not the live
		// text.
		password = AppUtils.getTrimmedText(passwordInput);
		if (TextUtils.isEmpty(password)) {
			showToast("密码不能为空");
		}else if(!(password.length() >= 6 && password.length() <=16)){
			showToast("密码长度为6-16位");
		} else {
			ret = true;
		}

		return ret;
	}

	private boolean validatePhone()
    {
    	boolean ret = false;
    	
		// Stored for requestVerifyCode, the send calls and saveCredentials; it must pass here
		// before any of them run.
		phone = AppUtils.getTrimmedText(phoneInput);
		if (TextUtils.isEmpty(phone)) {
			showToast("手机号不能为空");
		}else if (phone.length() != 11) {
            showToast( "手机号格式有误");
        }else {
			ret = true;
		}

		return ret;
	}
    protected boolean requestVerifyCode() {
		boolean ret = false;
		
		String result = sessionManager.checkAccountUnique(phone);

		// An empty reply, or one containing the server's connection-error text, is treated as a
		// network failure before parsing.
		if(AppUtils.isEmptyOrNull(result) || result.contains("服务器连接错误，请稍候重试")) {
			showMessage( getString(R.string.label_network_error));
			return ret;
		}
		
		try {
			UniResult uniResult = new ObjectResponseParser().parseUniResult(result);
			switch (uniResult.code) {
			case 201:
				ret = true;
				break;
			default:
				showMessage( uniResult.getMessage());
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			showMessage( getString(R.string.label_network_error));
		}
		return ret;
	}
    
    @Background
    protected void resetPassword() {
    	// The submit button and root layout stay disabled only while modifyPassword is in flight
    	// and are re-enabled before the result is checked.
    	disableButtons();
		String result = sessionManager.modifyPassword(phone,password);
		enableButtons();
		if(TextUtils.isEmpty(result) || result.contains("服务器连接错误，请稍候重试")) {
			showMessageResOnUi(R.string.label_network_error);
			return ;
		}
		
		UniResult<Object> uniResult = new ObjectResponseParser().parseUniResult(result);
		// Only code 601 counts as success; a null parse result falls to the failure message.
		if(uniResult!=null && 601 == uniResult.getCode()){
			showMessageResOnUi(R.string.msg_reg_2_success);
			// The credentials are written before navigation, so the login screen can read the
			// saved phone.
			saveCredentials();
			goToLogin();
		}else{
			showMessageResOnUi(R.string.msg_reg_2_failed);
		}
	}

    
	@SuppressWarnings("rawtypes")
    protected void goToLogin() {
		// Stops a running countdown so that no ticks reach this activity after it hands off to
		// login.
		if(counting)
			resetSendState();
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity_.class);
		// the login screen below this one goes: it would also take the next login's event
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Tells the login screen it was opened after a password reset.
		intent.putExtra("forget_password", true);
		startActivity(intent);
	}

	// save the phone number and clear the stored password
	public void saveCredentials() {
		SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USERPHONE", phone);
        editor.putString("USERPWD", null);
        // commit writes synchronously; here it runs on resetPassword's background thread.
        editor.commit();
	}

	/**
	 * Runs in the background. startCountdown is posted first, so the SMS button locks while the
	 * server is asked. On refusal resetSendState unlocks it, and onSendFinished is posted in every
	 * case.
	 */
	@Background
    protected void sendVerifyCode(VerifyCodeType type) {
		startCountdown();
        if (requestVerifyCode()) {
            // The code is made on the device and kept for validateCode; the server is only told it
            // through the send call.
            verifyCode = CommonUtils.randomDigits(4);
            String result = null;
			switch (type) {
			case SMS:
				result = sessionManager.sendSms(phone, verifyCode);
				break;
			case VOICE:
				result = sessionManager.signRequest(phone, verifyCode);
				break;
			default:
				break;
			}
			// The send result is not checked; it is only written to the verbose log.
			showMessage( "发送成功");
            Debugger.verbose("发送验证码返回:" + result);
        }else{
        	resetSendState();
        }
        onSendFinished();
    }
    
    @Override
	public void onCountdownTick(long time) {
		// Any value of 0 or below ends the countdown and unlocks the send button.
		if (time > 0) {
			showCountdown(time);
		}else{
			resetSendState();
		}
	}

	@UiThread
    protected void showCountdown(long time) {
    	// The tick value is turned into a string and put into the label_countdown_time format.
    	countdownText.setText(String.format(getString(R.string.label_countdown_time), time + ""));
    }
	@UiThread
    protected void onSendFinished() {
    }
   
    @UiThread
	protected void startCountdown() {
		countdownText.setVisibility(View.VISIBLE);
		countdownText.bringToFront();
		smsButton.setEnabled(false);
		// The listener is set before start, so the first tick already reaches onCountdownTick.
		countdownTimer.init(90L, -1L);
		countdownTimer.setListener(this);
		countdownTimer.start();
		counting = true;
	}
    
	@UiThread
    protected void showMessageResOnUi(int resid) {
        showMessageRes(resid);
    }

    @UiThread
    protected void showMessage(String message) {
        showToast(message);
    }

    @UiThread
    protected void disableButtons() {
        submitButton.setEnabled(false);
        rootLayout.setEnabled(false);
    }

    @UiThread
    protected void enableButtons() {
        submitButton.setEnabled(true);
        rootLayout.setEnabled(true);
    }

	@Override
	public void onLogout(String result) {
		// A null or empty result clears the code field instead of writing "null".
		codeInput.setText(AppUtils.isEmptyOrNull(result)?"":result);
	}
}
