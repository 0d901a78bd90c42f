/*
 * Shows the installed version name and lets the user ask for an update check when the network is
 * available. The button starts a loading indicator, disables itself and calls
 * UpdateService.forceUpdate; the answer arrives as a CheckVersionEvent on the event bus, and
 * onEventMainThread uses it to stop loading, re-enable the button and, for status 1, show a
 * dialog. Registration happens in initViews and is undone in both finish and onDestroy.
 */
package com.app.ui.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.events.CheckVersionEvent;
import com.bm.util.CommonUtils;
import com.bm.util.AppUtils;
import com.bm.service.UpdateService;
import com.app.ui.BaseActivity;
import com.bm.ui.util.SmoothProgressHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_version_check)
public class VersionCheckActivity extends BaseActivity implements View.OnClickListener {

    @ViewById(R.id.about_version_text)
    protected TextView versionText;
    @ViewById(R.id.check_version_button)
    protected Button checkButton;
    @ViewById(R.id.loading_container)
    protected View loadingView;

    private SmoothProgressHelper loadingHelper;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("版本检测");
        header.showBackButton();
        header.setBackOnClickLinstener(this);

        // Fills the label's format with the version name, which is empty if the package cannot be
        // found.
        versionText.setText(String.format(getString(R.string.about_version_text_label), getVersionName(getPackageName())));
        checkButton.setOnClickListener(this);
        loadingHelper = new SmoothProgressHelper(loadingView, this);
        AppUtils.registerEventBus(this);
    }

    @Override
    public void finish() {
        AppUtils.unregisterEventBus(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        AppUtils.unregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * Returns the empty string when the package manager does not know the name, logging the error
     * instead of throwing.
     */
    public String getVersionName(String packageName) {
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AboutActivity", e.getMessage());
        }

        return versionName;
    }

    /**
     * Any status re-enables the button and hides loading; other statuses show nothing here.
     */
    public void onEventMainThread(CheckVersionEvent event) {
        loadingHelper.hideSmoothLoading();
        checkButton.setEnabled(true);
        // status 1: the installed version is already the newest
        if (event.status == 1) {
            new AlertDialog.Builder(this)
                    .setMessage("已经是最新版本")
                    .setTitle("版本检查")
                    .setPositiveButton(R.string.ok, DialogClickListener.getInstance()).show();
        }
    }

    /**
     * One lazily created listener instance is shared by all dialogs; it just dismisses the dialog
     * for any button.
     */
    private static class DialogClickListener implements DialogInterface.OnClickListener {
        private static DialogClickListener instance;

        static DialogClickListener getInstance() {
            if (instance == null) {
                instance = new DialogClickListener();
            }

            return instance;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismissDialog(dialog, which);
        }
    }

    static void dismissDialog(DialogInterface di, int i) {
        di.dismiss();
    }

    /**
     * The button stays disabled until a CheckVersionEvent arrives, so checks cannot overlap from
     * here.
     */
    private void requestVersionCheck() {
        loadingHelper.showSmoothLoading();
        checkButton.setEnabled(false);
        UpdateService.forceUpdate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            case R.id.check_version_button:
                // Without network only a toast is shown and no check starts, so the button stays
                // enabled.
                if(CommonUtils.isNetworkAvailable(this)) {
                    requestVersionCheck();
                } else {
                    AppUtils.showToast(this, R.string.no_network);
                }
                break;
        }
    }
}
