/*
 * Signs a user in with phone number and password, then opens either the first-login recommendation
 * screen or the main screen. initViews sets up the fields, binds the communication service and
 * registers for events. onClick validates the input and starts doLogin on a background thread,
 * which parses the server reply and passes one account to handleLoginResult. That method stores
 * the account, then either starts the communication SDK or, if the service is already online, goes
 * straight to onLoginSuccess; the other route to onLoginSuccess is a successful LoginEvent. The
 * phone and password fields are shared: validateInput fills them and later steps read them back.
 */
package com.app.ui.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.LoginEvent;
import com.bm.data.entity.UniResult;
import com.bm.network.RemoteDataManager;
import com.bm.data.typetoken.DoctorInfoTypes;
import com.bm.service.CommunicationService_;
import com.bm.service.CommunicationServiceBase;
import com.bm.service.LoginMode;
import com.app.ui.BaseActivity;
import com.bm.ui.components.EditTextPlus;
import com.app.ui.main.MainActivity_;
import com.bm.util.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 登录界面
 */
@EActivity(R.layout.activity_login)
public class LoginActivity
    extends BaseActivity
    implements View.OnClickListener
{
    private static final String LOG_TAG = "LoginActivity";

    /**
     * Set by validateInput from the trimmed field text and read later by handleLoginResult and
     * saveCredentials, so they hold whatever was last validated; restoreCredentials also
     * overwrites phone with the stored value.
     */
    private String phone;
    private String password;

    @ViewById(R.id.login_phone)
    protected EditTextPlus phoneEditText;

    @ViewById(R.id.login_password)
    protected EditTextPlus passwordEditText;

    @ViewById(R.id.login_button)
    protected Button loginButton;

    @ViewById(R.id.tv_forgetpwd)
    protected TextView forgetPasswordView;

    @ViewById(R.id.tv_regist)
    protected TextView registerView;

    @SystemService
    protected InputMethodManager inputMethodManager;

    private RemoteDataManager loginApi;
    private SharedPreferences preferences2;

    private Bundle intentExtras;

    /**
     * Read by handleLoginResult to start the SDK when the service is offline; if it is still null
     * at that point the login ends with an error toast.
     */
    CommunicationServiceBase communicationClient;
    private ProgressDialog progressDialog;

    /**
     * Cached by hideKeyboard from the first focused view it finds, and reused on every later call.
     */
    private IBinder windowToken;
    private View.OnClickListener deleteClickListener = new ClearTextListener(this);

    private ServiceConnection serviceConnection = new LoginServiceConnection(this);

    @AfterViews
    protected void initViews() {
        header.setVisibility(View.GONE);

        loginApi = RemoteDataManager.getInstance(this);

        preferences2 = PreferenceManager.getDefaultSharedPreferences(this);

        intentExtras = getIntent().getExtras();

        loginButton.setOnClickListener(this);
        registerView.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);

        passwordEditText.hideClearIcon();
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置输入类型
        passwordEditText.setPassword(true);
        passwordEditText.setBackgroundColor(Color.WHITE);
        passwordEditText.setHintTextColor(getResources().getColor(R.color.plus_default_hint_color));

        phoneEditText.hideClearIcon();
        phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEditText.setDeleteOnClickListener(deleteClickListener);
        phoneEditText.setBackgroundColor(Color.WHITE);
        phoneEditText.setHintTextColor(getResources().getColor(R.color.plus_default_hint_color));

        // BIND_AUTO_CREATE creates the service if it is not running; finish releases this binding.
        bindService(new Intent(this, CommunicationService_.class),
                serviceConnection, Context.BIND_AUTO_CREATE);

        // Prefills the fields here, and again on every onResume.
        restoreCredentials();

        // Registered last, and finish unregisters it, so onEventMainThread only receives
        // LoginEvents between these two points.
        EventBus.getDefault().register(this);
    }

    private void hideKeyboard() {
        try {
            // Only the first non-null token is kept; if no view has focus, a null token is passed,
            // and any exception from the hide call is swallowed.
            if ( windowToken == null) {
                View view = getCurrentFocus();
                if (view != null) {
                    windowToken = view.getWindowToken();
                }
            }
            AppUtils.hideKeyboard(inputMethodManager, windowToken);
        } catch (Exception e) {
            // failures while hiding the keyboard are ignored
        }
    }

    /**
     * 恢复用户凭证
     */
    private void restoreCredentials() {
        phone = preferences2.getString("USERPHONE", null);
        String pwd = preferences2.getString("USERPWD", null);

        boolean forgetPassword = false;
        // When the launch extras carry forget_password=true, the saved password is not filled in;
        // a missing key counts as false.
        if (intentExtras != null && intentExtras.containsKey("forget_password")) {
            forgetPassword = intentExtras.getBoolean("forget_password");
        }

        if (!TextUtils.isEmpty(phone)) {
            phoneEditText.setText(phone);
            phoneEditText.setSelection(phone.length());
        } else {
            phoneEditText.setText("");
        }

        // Logs only whether a password exists, never its text.
        Debugger.verbose("password:" + (TextUtils.isEmpty(pwd) ? "" : "******"));

        if (!TextUtils.isEmpty(pwd) && !forgetPassword) {
            passwordEditText.setText(pwd);
            passwordEditText.setSelection(pwd.length());
        } else {
            passwordEditText.setText("");

        }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume and relies on preferences2 and intentExtras having been set
        // in initViews.
        restoreCredentials();

        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Hides the keyboard first, whatever the result of validation.
                hideKeyboard();

                if (validateInput()) {
                    // validateInput has just stored the trimmed values in the phone and password
                    // fields, and those fields are what is sent.
                    doLogin(phone, password);
                }
                break;
            case R.id.forgetpwd:
                launch(RetrieveActivity_.class);
                break;
            case R.id.btn_register:
                launch(RegFirstActivity_.class);
                break;
            default:
                break;
        }
    }



    /**
     * 处理登录结果事件
     *
     * @param event
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(LoginEvent event) {
        // EventBus delivers this on the main thread because of the onEventMainThread name; a
        // failed event shows its message, and showToast5 also dismisses the loading dialog.
        if (event.isSuccess()) {
            onLoginSuccess();
        } else {
            showToast5(event.getMessage());
        }
    }

    private boolean validateInput() {
        // Both values are trimmed, so a password of only spaces counts as empty; the phone is
        // checked first, so the user sees at most one toast.
        phone = phoneEditText.getText().toString().trim();
        password = passwordEditText.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(this, R.string.login_input_phone);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            AppUtils.showToast(this, R.string.login_input_password);
            return false;
        }

        return true;
    }

    @Background
    protected void doLogin(String phone, String password) {
        showLoadingDialog();

        String data = loginApi.login(phone, password);
        // An empty reply, or one that contains the server-connection-error text, is treated as no
        // data.
        if (AppUtils.isEmptyOrNull(data) || data.contains("服务器连接错误，请稍候重试")) {
            showToast5(getString(R.string.msg_data_null));
            return;
        }

        DoctorInfoTypes types = new DoctorInfoTypes();
        UniResult<DoctorInfo> uniResult = types.parseUniResult(data);

        if (uniResult == null) {
            showToast5(getString(R.string.msg_data_null));
        } else {
            // Only code 601 with a non-empty data list goes on. For example, code 601 with an
            // empty list shows a user-data error, and any other code shows the server's own
            // message.
            switch (uniResult.code) {
                case 601:
                    List<DoctorInfo> userInfo = uniResult.getData();
                    if (AppUtils.isCollectionEmpty(userInfo)) {
                        showToast5("用户数据错误");
                        return;
                    }

                    // Only the first DoctorInfo in the list is used.
                    handleLoginResult(userInfo.get(0));
                    break;

                default:
                    showToast5(uniResult.message);
                    break;
            }
        }
    }

    /**
     * Still on doLogin's background thread, so every early exit uses showToast5 to close the
     * dialog as well.
     */
    private void handleLoginResult(DoctorInfo userInfo) {
        if (userInfo == null) {
            showToast5(getString(R.string.msg_data_null));
            return;
        }

        // 用户状态 :1 正在审核中     2 审核失败
        if ("1".equals(userInfo.getU_state())) {
            showToast5("您的账号正在审核中，请耐心等待");
            // For test phone numbers, both review checks show their toast but the login still goes
            // on.
            if (!AppUtils.isTestPhoneNumber(phone)) {
                return;
            }
        }

        if ("2".equals(userInfo.getU_state())) {
            showToast5("您的账号未通过审核");
            if (!AppUtils.isTestPhoneNumber(phone)) {
                return;
            }
        }

        // The password typed at login is set on the account before it becomes the app-wide
        // DoctorInfo, and U_ID is written synchronously with commit.
        userInfo.setU_password(password);
        getApp().setDoctorInfo(userInfo);
        preferences2.edit().putString("U_ID", userInfo.getDoctorid()).commit();

        // 保存子账号和token
        saveSubAccount(userInfo);


        // 初始化通信服务
        if (!CommunicationServiceBase.isOnline()) {
            // With the service offline, the SDK is started in USER mode and onLoginSuccess is not
            // called here; with it online, the login completes at once.
            if (communicationClient != null) {
                communicationClient.initSdk(LoginMode.USER);
            } else {
                // A null client ends the login with a generic no-data toast, even though the
                // account has already been stored above.
                Debugger.writeLog("登陆时检测到服务为空");
                showToast5(getString(R.string.msg_data_null));
            }
        } else {
            onLoginSuccess();
        }

    }

    private void saveSubAccount(DoctorInfo userInfo) {
        AppUtils.logObject(userInfo);
        preferences2.edit()
                .putString("sub_account", userInfo.getSubAccountid())
                .putString("sub_token", userInfo.getSubToken())
                .putString("voip_account", userInfo.getVoipAccount())
                .putString("voip_pwd", userInfo.getVoipPwd())
                .commit();
    }

    @UiThread
    protected void showLoadingDialog() {
        // Dismisses any earlier dialog first so two do not stack, and the new one cannot be
        // cancelled by the user.
        dismissLoadingDialog();
        progressDialog = AppUtils.showProgressDialog(this, R.string.msg_login);
        progressDialog.setCancelable(false);
    }

    @UiThread
    protected void onLoginSuccess() {
        dismissLoadingDialog();

        Debugger.print(LOG_TAG, "接受到登录成功的消息", 4);

        //保存用户登录凭证
        saveCredentials();

        // first_login defaults to true, so a device with no stored flag goes to
        // RecommendDoctorActivity once and the flag is then cleared; both branches finish this
        // screen, which unregisters and unbinds.
        boolean firstLogin = preferences2.getBoolean("first_login", true);
        if (firstLogin) {
            saveFirstLoginFlag();
            launch(RecommendDoctorActivity_.class);
            finish();
        } else {
            launch(MainActivity_.class);
            finish();
        }
    }

    /**
     * Can be called from any thread, and since it dismisses the dialog first, every error path
     * also ends the loading state.
     */
    @UiThread
    protected void showToast5(String message) {
        dismissLoadingDialog();

        showToast(message);
    }

    private void dismissLoadingDialog() {
        // Exceptions from dismiss are ignored, and progressDialog is not reset, so a later call
        // may dismiss the same dialog again.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void finish() {
        // Undoes the EventBus registration and the service binding made in initViews before the
        // screen closes.
        EventBus.getDefault().unregister(this);

        // 解绑通信服务
        AppUtils.unbindServiceSafely(this, serviceConnection);

        super.finish();
    }

    /**
     * 保存第一次登录标识
     */
    private void saveFirstLoginFlag() {
        SharedPreferences.Editor editor = preferences2.edit();
        editor.putBoolean("first_login", false);
        editor.commit();
    }

    /**
     * 保存用户登录凭证
     */
    private void saveCredentials() {
        SharedPreferences.Editor editor = preferences2.edit();

        // Stores the last validated phone and password; restoreCredentials reads them back into
        // the fields.
        editor.putString("USERPHONE", phone);
        editor.putString("USERPWD", password);

        editor.commit();
    }




}
