/*
 * Changes the signed-in user's password. initViews sets up three masked inputs and binds
 * CommunicationService_; ModifyPasswordServiceConnection stores the service in
 * communicationService. The header's right button runs submitPasswordChange on a background
 * thread. It validates the input, sends old and new password with the user's phone through
 * updatePassword, and posts each outcome to the UI thread through the @UiThread helpers. On
 * success, restartApp clears the saved password, logs out through the bound service, unbinds and
 * relaunches the app.
 */
package com.bm.ui.docinfo;

import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;

import com.app.R;
import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.service.CommunicationServiceBase;
import com.bm.service.CommunicationService_;
import com.app.ui.BaseActivity;
import com.bm.ui.components.EditTextPlus;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.TextUtils;

@EActivity(R.layout.activity_modify_password)
public class ModifyPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * ModifyPasswordServiceConnection reads this as its log tag.
	 */
	protected static final String TAG = null;

	@ViewById(R.id.et_old_password)
	protected EditTextPlus oldPwdInput;
	@ViewById(R.id.et_New_password)
	protected EditTextPlus newPwdInput;
	@ViewById(R.id.et_confirm_password)
	protected EditTextPlus confirmPwdInput;
	

	private String oldPassword;
	private String newPassword;
	/**
	 * ModifyPasswordServiceConnection sets this once the bind completes; restartApp uses it to log
	 * out.
	 */
	CommunicationServiceBase communicationService;

	/**
	 * The same connection object binds in initViews and unbinds in restartApp and finish.
	 */
	private ServiceConnection serviceConnection = new ModifyPasswordServiceConnection(this);
	
	@AfterViews
	protected void initViews() {
		header.setHeaderTitle(R.string.modify_psw);
		header.setBackButtonText("");
		header.setRightButtonText(R.string.complished_psw);
		header.setBackOnClickLinstener(this);
		header.setRightBtnOnClicklistener(this);
		oldPwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		oldPwdInput.setPassword(true);
		newPwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		newPwdInput.setPassword(true);
		confirmPwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		confirmPwdInput.setPassword(true);
		// BIND_AUTO_CREATE starts the service if it is not running, so restartApp has a service to
		// log out through.
		bindService(new Intent(this, CommunicationService_.class), serviceConnection,
				BIND_AUTO_CREATE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.header_right_btn:
			submitPasswordChange();
			break;
		default:
			break;
		}
	}

	@Background
	protected void submitPasswordChange() {
		// validateInput shows its own message for bad input, and nothing is sent.
		if (validateInput()) {

			showProgress();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("oldpassword", oldPassword));
			params.add(new BasicNameValuePair("password", newPassword));
			// getUserPhone supplies usermobile; clearSavedCredentials keeps the same number in
			// preferences after a success.
			params.add(new BasicNameValuePair("usermobile", getUserPhone()));
			String result = sessionManager.updatePassword(params);

			hideProgress();
			// An empty result and the connection-error text both count as a network failure and
			// show the network-settings message.
			if (TextUtils.isEmpty(result)
					|| "服务器连接错误，请稍候重试".equals(result)) {
				showMessageRes4(R.string.alert_network_setting);
			} else {
				try {
					// Code 1 means success, -1 a wrong old password, and anything else a general
					// failure. A parse error is treated like that general failure.
					int code = new ObjectResponseParser().parseUniResult(result).getCode();
					if (1 == code) {
						showMessage("密码重置成功，请重新登录");
						restartApp();
					} else if (-1 == code) {
						showMessage("密码重置失败，原密码错误");
					} else {
						showMessage("密码重置失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
					showMessage("密码重置失败");
				}
			}
		}
	}

	private boolean validateInput() {
		// The checks run in order and stop at the first failure, so only one message shows.
		// Example: with a correct old password, new "abc" and confirm "abd", the last check is
		// reached and the mismatch message shows.
		boolean flag = false;
		oldPassword = AppUtils.getTrimmedText(oldPwdInput);
		newPassword = AppUtils.getTrimmedText(newPwdInput);
		String confirmPassword = AppUtils.getTrimmedText(confirmPwdInput);

		if (TextUtils.isEmpty(oldPassword)) {
			showMessage("请正确输入原密码");
		} else if(!oldPassword.equals(getUserPwd())){
			showMessage("原密码输入错误");
		} else if (TextUtils.isEmpty(newPassword)) {
			showMessage("请正确输入新密码");
		} else if (TextUtils.isEmpty(confirmPassword)) {
			showMessage("请正确输入确认密码");
		} else if (!newPassword.equals(confirmPassword)) {
			showMessage("新密码和确认密码不一致");
		} else {
			flag = true;
		}
		return flag;
	}

	@UiThread
	protected void restartApp(){
		try {
			// The saved password is removed and the service logged out before unbinding, because
			// logout needs the bound service.
			clearSavedCredentials();
			communicationService.logout();
			AppUtils.unbindServiceSafely(this, serviceConnection);
			Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
			// With FLAG_ACTIVITY_CLEAR_TOP, if the launch activity is already in the task, the
			// activities above it are closed.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			sendBroadcast(new Intent("com.forufamily.bd.restart"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void finish() {
		// Unbinds whenever the screen closes, including through the back button; restartApp is the
		// only other place that unbinds.
		AppUtils.unbindServiceSafely(this, serviceConnection);
		super.finish();
	}
	
	// keeps the phone number but forgets the stored password
	private void clearSavedCredentials() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("USERPHONE", getUserPhone());
		editor.putString("USERPWD",	null);
		// commit writes synchronously, so the password is gone from preferences before restartApp
		// relaunches the app.
		editor.commit();
	}

	@UiThread
	protected void showMessage(String message) {
		showToast(message);
	}

	@UiThread
	protected void showMessageRes4(int resId) {
		showMessageRes(resId);
	}

	@UiThread
	protected void hideProgress() {
		header.setProcessing(false);
	}

	@UiThread
	protected void showProgress() {
		header.setProcessing(true);
	}
}
