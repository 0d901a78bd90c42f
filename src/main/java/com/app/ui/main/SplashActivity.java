/*
 * Launch screen that starts the feedback agent and stops with a toast when storage is missing.
 * Otherwise it schedules an update check. It goes straight to MainActivity_ when doctor info
 * exists and the session is online or auto-login is on. If not, it fades the logo in over 3000 ms
 * and opens the login screen when the animation ends.
 */
package com.app.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import com.app.BaseApplication;
import com.app.R;
import com.bm.common.Debugger;
import com.bm.service.CommunicationServiceBase;
import com.bm.service.UpdateService;
import com.app.ui.register.LoginActivity_;
import com.bm.util.AppUtils;
import com.umeng.fb.FeedbackAgent;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends Activity implements Animation.AnimationListener {
    @ViewById(R.id.startup_logo)
    protected ImageView logoView;
    /**
     * Created and synced in initViews and also stored on the application instance.
     */
    private FeedbackAgent feedbackAgent;

    private ServiceConnection serviceConnection = new UpdateServiceConnection(this);

    /**
     * The storage check finishes the activity and returns, so the update check and
     * navigation do not run.
     */
    @AfterViews
    protected void initViews() {
        this.feedbackAgent = new FeedbackAgent(this);
        this.feedbackAgent.sync();
        BaseApplication.getInstance().setFeedbackAgent(this.feedbackAgent);
        if (!AppUtils.isStorageMounted()) {
            // SD卡不存在，弹出提示并退出
            Toast.makeText(this, "SD卡不存在，请检查SD卡!", 0).show();
            finish();
            return;
        }
        checkUpdate();
        navigateOnStart();
        if (Build.VERSION.SDK_INT >= 19) {
            AppUtils.setTranslucentStatusBar(getWindow(), true);
        }
    }

    /**
     * The annotation runs this on a background thread 3000 ms after the call, so initViews does
     * not wait for the update check.
     */
    @Background(delay = 3000)
    protected void checkUpdate() {
        Debugger.verbose("开始检查更新----------------");
        UpdateService.checkForUpdate();
    }

    /**
     * Reached only when the logo animation runs, which happens only when navigateOnStart did not
     * open the main screen.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        goToLogin();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * On the session-ready path the splash finishes at once. Otherwise the fade from 0.2 to full
     * alpha over 3000 ms has this activity as its listener, so the end of the fade triggers
     * goToLogin.
     */
    private void navigateOnStart() {
        if (BaseApplication.getInstance().getDoctorInfo() != null && isSessionReady()) {
            startActivity(new Intent(this, MainActivity_.class));
            finish();
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(0.2F, 1.0F);
        animation.setAnimationListener(this);
        animation.setDuration(3000);
        this.logoView.startAnimation(animation);
    }

    /**
     * True when the communication service reports online or auto-login is enabled for this
     * context.
     */
    private boolean isSessionReady() {
        return CommunicationServiceBase.isOnline() || AppUtils.isAutoLoginEnabled(this);
    }

    /**
     * Finishes after starting the login screen, so back does not return to the splash.
     */
    private void goToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity_.class);
        startActivity(intent);
        finish();
    }

    /**
     * Each finish, including the storage and navigation paths, unbinds before the base finish
     * runs.
     */
    @Override
    public void finish() {
        unbindServices();
        super.finish();
    }

    /**
     * Any exception from unbindService, such as one for a connection that is not bound, is printed
     * and swallowed so finish still completes.
     */
    protected void unbindServices() {
        if (serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
