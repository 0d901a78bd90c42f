/*
 * Settings screen that opens the account, push and about screens, clears cached chat data after
 * confirmation, logs out, and toggles debug logging through a hidden tap gesture. initViews binds
 * to CommunicationService_, and SetupServiceConnection fills communicationService once the service
 * connects. Because that can happen later, logout checks the field for null in case the bind has
 * not completed. The user id is captured once in initViews and later used by clearCache. Logout
 * goes through the service, opens the login screen, broadcasts a restart intent and finishes, and
 * finish also releases the service binding.
 */
package com.app.ui.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bm.common.Debugger;
import com.bm.service.CommunicationService_;
import com.bm.service.CommunicationServiceBase;
import com.app.ui.BaseActivity;
import com.bm.ui.docinfo.MyAccountActivity_;
import com.app.ui.register.LoginActivity_;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_setup)
public class SetupActivity extends BaseActivity implements View.OnClickListener {

    protected static final String TAG = SetupActivity.class.getSimpleName();
    @ViewById
    protected View titleView, pushSettingView, aboutView, clearCacheView, logoutView;
    CommunicationServiceBase communicationService;
    private ServiceConnection serviceConnection = new SetupServiceConnection(this);
    /**
     * Counts consecutive ACTION_UP events that each come less than 500 ms after the previous one;
     * reaching 20 toggles the debugger.
     */
    int tapCount = 0;
    /**
     * 用户信息
     */
    private String userId;
    private String userPhone;
    /**
     * Time of the last counted tap in milliseconds, or 0 when no run of taps is in progress.
     */
    long lastTapTime = 0;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle(R.string.setting);
        header.setBackOnClickLinstener(this);
        header.hideRightButton();
        // Clearing the cache later uses the user id read here.
        userPhone = getUserPhone();
        userId = getApp().getCurrentUserId();
        titleView.setOnClickListener(this);
        pushSettingView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        clearCacheView.setOnClickListener(this);
        logoutView.setOnClickListener(this);

        // BIND_AUTO_CREATE starts the service if it is not running; the binding is released in
        // finish or onDestroy.
        bindService(new Intent(this, CommunicationService_.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void finish() {
        AppUtils.unbindServiceSafely(this, serviceConnection);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        AppUtils.unbindServiceSafely(this, serviceConnection);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            case R.id.setup_c_account:
                launch(MyAccountActivity_.class);
                break;
            case R.id.push_setting:
                launch(PushSettingActivity_.class);
                break;
            case R.id.about_c_about:
                launch(AboutAllActivity_.class);
                break;
            case R.id.about_c_clean:
                confirmClearCache();
                break;
            case R.id.setup_btn_exit:
                confirmLogout();
                break;
            default:
                break;
        }
    }

    private void confirmClearCache() {
        // Nothing is cleared until the positive button runs clearCache; the cancel button only
        // closes the dialog.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定清除缓存？")
                .setPositiveButton("确定", this::clearCache)
                .setNegativeButton("取消", null).show();
    }

    final void clearCache(DialogInterface dialog, int which) {
        dialog.dismiss();
        dataManager.clearMessages(userId);
        dataManager.clearRecentContacts(userId);
        showToast("清除成功");
    }

    private void confirmLogout() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定退出最美医生？")
                .setPositiveButton("确定", this::logout)
                .setNegativeButton("取消", SetupActivity::dismissDialog).show();
    }

    final void logout(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A failing service logout is only printed, so the user still reaches the login screen.
        try {
            if(communicationService != null)
                communicationService.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The login screen is launched before this activity finishes, and the broadcast goes out
        // in between.
        launch(LoginActivity_.class);
        Intent intent = new Intent("com.forufamily.bd.restart");
        sendBroadcast(intent);
        finish();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // twenty quick taps in a row toggle the debug mode
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-up events count, so each tap is counted once regardless of its down and move
        // events.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            // A first tap starts the run at the current time, so the check below sees a gap of 0
            // and counts it as tap 1.
            if (lastTapTime == 0) {
                lastTapTime = currentTime;
            }

            if (currentTime - lastTapTime < 500) {
                tapCount++;
                lastTapTime = currentTime;
            } else {
                // A gap of 500 ms or more resets the run without counting that tap, so the next
                // tap starts again at 1.
                tapCount = 0;
                lastTapTime = 0;
            }

            // After a toggle both counters return to 0, so another 20 taps are needed to switch
            // back.
            if (tapCount >= 20) {
                tapCount = 0;
                lastTapTime = 0;
                Debugger.setEnabled(!Debugger.isEnabled());
                System.out.println("debugger:" + Debugger.isEnabled());
                Toast.makeText(this, "Debugger模式：" + (Debugger.isEnabled() ? "开启" : "关闭"), Toast.LENGTH_SHORT).show();
            } else {
                // Shows the remaining count, for example 15 after the fifth tap or 20 right after
                // a reset.
                Debugger.verbose(String.format("再点击%d次之后，切换debug模式", 20 - tapCount));
            }
        }

        return super.onTouchEvent(event);
    }
}
