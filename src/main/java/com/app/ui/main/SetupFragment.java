/*
 * Fills the doctor's settings page and routes taps on its rows. When the views are ready it shows
 * the stored doctor profile and binds the verification label to the app's type property. It also
 * fetches the friend, follower and consultation counts on a background thread, then parses and
 * shows them on the UI thread. Taps launch settings activities, open the identity screen with the
 * last shown verification state, or show a share popup that dims the window until it is dismissed
 * and also receives activity results.
 */
package com.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.CircleInfo;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.CircleInfoTypes;
import com.app.ui.BaseFragment;
import com.bm.ui.components.SharePopupWindow;
import com.bm.ui.docinfo.DoctorDetailActivity_;
import com.bm.ui.revenue.RevenueActivity_;
import com.app.ui.setting.ExpertServicePublishActivity_;
import com.app.ui.setting.IdentifyActivity;
import com.app.ui.setting.QRCodeActivity;
import com.app.ui.setting.ReserveSetupActivityNew_;
import com.app.ui.setting.SetupActivity_;
import com.app.ui.setting.SetupVisitTimesActivity_;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 1.	查看注册好友，关注病友，在线咨询人数
 * 2.	个人信息（头像、姓名、职称、医院、科室）
 * 3.	认证状态（未认证，已认证，待审核，未通过）
 * 4.	收入
 */
@EFragment
public class SetupFragment extends BaseFragment implements PopupWindow.OnDismissListener {

    private static final String TAG = "FragmentSetup";

    public static final String signatureHash = "YOUR_SIGNATURE_HASH";

    @ViewById(R.id.reserve_setup_view)
    protected View reserveSetupView;
    @ViewById(R.id.visit_times_view)
    protected View visitTimesView;
    @ViewById(R.id.setting_view)
    protected View settingView;
    @ViewById(R.id.doctor_detail_view)
    protected View doctorDetailView;
    @ViewById(R.id.revenue_view)
    protected View revenueView;
    @ViewById(R.id.consult_view)
    protected View consultView;
    @ViewById(R.id.verify_state_rel)
    protected View verifyStateView;
    @ViewById(R.id.account_view)
    protected View accountView;
    @ViewById(R.id.call_setting_view)
    protected View callSettingView;
    @ViewById(R.id.verified_badge)
    protected ImageView verifiedBadge;

    @ViewById
    protected ImageView avatarImage;

    @ViewById
    protected TextView nameText;

    @ViewById
    protected TextView titleText;

    @ViewById
    protected TextView hospitalText;

    @ViewById
    protected TextView deptText;

    @ViewById
    protected TextView talkCountText;

    @ViewById
    protected TextView friendCountText;

    @ViewById
    protected TextView attentionCountText;

    /**
     * The most recently shown share popup; showPopup replaces it and onActivityResult forwards
     * results to it.
     */
    protected SharePopupWindow dialogPopup;

    /**
     * The header and profile are set at once, while loadCircleInfo returns straight away and its
     * counts appear later.
     */
    @AfterViews
    protected void showProgress() {
        header.setHeaderTitle(R.string.menu_setup);
        header.hideLeftButton();
        header.hideRightButton();
        loadDoctorInfo();
        bindVerifyStatus();
        loadCircleInfo();
    }

    /**
     * Static, so the value is shared by every SetupFragment instance and outlives any one of them;
     * setVerifyText writes it and bindHeader reads it.
     */
    private static int verifyState = 0;

    /**
     * Each value of the app's type property is handed, through VerifyStatusAction, to
     * setVerifyText together with the label view.
     */
    private void bindVerifyStatus() {
        // 认证状态
        RxView.findById(getActivity(), R.id.verify_status_text).bind(getApp().getTypeProperty(), VerifyStatusAction.create(this));
    }

    /**
     * Maps states 0 to 3 to label text and records the state; any other value leaves both the
     * label and verifyState unchanged. Only state 1 touches the badge, making it visible; the
     * other states do not change its visibility.
     */
    void setVerifyText(TextView verifyStatusText, Integer state) {

        switch (state) {
            case 0:
                verifyState = 0;
                verifyStatusText.setText("未认证");
                break;
            case 1:
                verifyState = 1;
                verifiedBadge.setVisibility(View.VISIBLE);
                verifyStatusText.setText("已认证");
                break;
            case 2:
                verifyState = 2;
                verifyStatusText.setText("待审核");
                break;
            case 3:
                verifyState = 3;
                verifyStatusText.setText("未通过");
                break;
        }
    }

    /**
     * 加载医生信息
     */
    protected void loadDoctorInfo() {
        // 基本信息
        DoctorInfo doctor = getApp().getDoctorInfo();
        // With an empty avatar path nothing is requested, and the image view keeps whatever the
        // layout gives it.
        String pic = AppUtils.getDoctorAvatarUrl(doctor);

        // 加载头像
        if (!TextUtils.isEmpty(pic)) {
            String picUrl = AppUtils.toUploadUrl(pic);
            Debugger.print(TAG, "头像路径:" + picUrl, 4);

            // Caches in memory and on disk, draws the image with rounded corners, and falls back
            // to the app icon drawable if loading fails.
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(360))
                    .showImageOnFail(R.drawable.app_icon_68).build();

            ImageLoader.getInstance().displayImage(picUrl, avatarImage, options);
        }

        nameText.setText(doctor.getDoctorname()); // 姓名
        titleText.setText(doctor.getTechnical()); // 职位
        hospitalText.setText(doctor.getHospitalname()); // 单位
        deptText.setText(doctor.getDeptname());// 科室

    }

    /**
     * Runs on a background thread; an empty response is dropped without notice, and any other
     * response goes to showCircleInfo on the UI thread.
     */
    @Background
    protected void loadCircleInfo() {
        String result = sessionManager.getTopicCenterCount(getUserId());
        if (!TextUtils.isEmpty(result)) {
            showCircleInfo(result);
        }
    }

    @UiThread
    protected void showCircleInfo(String result) {
        UniResult<CircleInfo> response = new CircleInfoTypes().parseUniResult(result);
        // A null parse result leaves the counts untouched.
        if (response == null) {
            return;
        }
        switch (response.code) {
            // Code 601 carries the counts; any other code shows the response message as a toast.
            case 601:// 显示朋友圈数量
                List<CircleInfo> circles = response.getData();
                if (circles != null && circles.size() > 0) {
                    // Only the first entry is used; an empty or missing list leaves the counts as
                    // they are.
                    CircleInfo info = circles.get(0);

                    String friendNum = info.getFriendNum(); // 注册好友数
                    String attentionNum = info.getAttentionNum();// 关注病友数
                    String talkNum = info.getTalkNum(); // 在线咨询数

                    // Empty values and the literal text "null" in any letter case display as 0,
                    // for example "NULL" shows 0 while "12" shows 12.
                    if (TextUtils.isEmpty(friendNum) || "null".equalsIgnoreCase(friendNum)) {
                        friendNum = "0";
                    }
                    if (TextUtils.isEmpty(attentionNum) || "null".equalsIgnoreCase(attentionNum)) {
                        attentionNum = "0";
                    }
                    if (TextUtils.isEmpty(talkNum) || "null".equalsIgnoreCase(talkNum)) {
                        talkNum = "0";
                    }

                    friendCountText.setText(friendNum);
                    attentionCountText.setText(attentionNum);
                    talkCountText.setText(talkNum);

                }
                break;
            default:
                showToast(response.message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the app to refresh the user info on every resume, not only on first creation.
        getApp().refreshUserInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setup;
    }

    @Click({R.id.reserve_setup_view, R.id.visit_times_view, R.id.doctor_detail_view, R.id.setting_view,
            R.id.revenue_view, R.id.consult_view, R.id.verify_state_rel, R.id.account_view, R.id.call_setting_view,
            R.id.expert_service_view, R.id.qrcode_rel, R.id.identify_btn})
    protected void bindHeader(View view) {
        Bundle params = new Bundle();
        // Most rows launch their activity; consult_view opens the share popup and qrcode_rel opens
        // the QR code screen through its own helper.
        switch (view.getId()) {
            case R.id.reserve_setup_view:
                launch(ReserveSetupActivityNew_.class);
                break;
            // The verify row and identify_btn pass the static verifyState, which is the last state
            // shown, or 0 if none has been shown yet.
            case R.id.verify_state_rel:
            case R.id.identify_btn:
                // 认证
                IdentifyActivity.launch(getActivity(), verifyState);
                break;
            case R.id.visit_times_view:
                launch(SetupVisitTimesActivity_.class);
                break;
            case R.id.doctor_detail_view:
                launch(DoctorDetailActivity_.class);
                break;
            case R.id.setting_view:
                launch(SetupActivity_.class);
                break;
            case R.id.revenue_view:
                launch(RevenueActivity_.class);
                break;
            case R.id.expert_service_view:
                // 新增专家服务
                launch(ExpertServicePublishActivity_.class);
                break;
            case R.id.consult_view:
                showPopup();
                break;
            case R.id.qrcode_rel:// 二维码
                QRCodeActivity.open(getActivity());
                break;
        }
    }

    /**
     * Dismisses a popup that is still showing before creating a new one. The new popup reports its
     * dismissal to onDismiss, which undoes the dimming applied below.
     */
    public void showPopup() {
        if (null != dialogPopup) {
            if (dialogPopup.isShowing()) {
                dialogPopup.dismiss();
            }
        }
        dialogPopup = new SharePopupWindow(getActivity());
        dialogPopup.setOnDismissListener(this);
        dialogPopup.showAtBottom();

        // 显示半透明灰色背景
        AppUtils.dimWindow(activity);
    }

    @Override
    protected String getAnalyticsName() {
        return TAG;
    }

    @Override
    public void onDismiss() {
        AppUtils.undimWindow(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("fg_setup:onActivityResult-------------------------");

        // Passes results to the latest popup so its sign-on flow can finish; if no popup was ever
        // shown, only the superclass receives them.
        super.onActivityResult(requestCode, resultCode, data);
        if (null != dialogPopup) {
            dialogPopup.handleSsoResult(requestCode, resultCode, data);
        }

    }

}
