/*
 * Shows a chat contact's profile. initViews reads the ContactInfo from the intent and fills in the
 * rounded avatar and the name. If a uid extra is present, it starts loadUserInfo in the
 * background, which passes the first matching UserInfo to showVipLevel on the UI thread to show or
 * hide the VIP icon. On every onResume the remark text is reloaded from dataManager, keyed by the
 * contact's real name and the doctor's name; both are set in initViews, which runs during creation
 * and so before the first onResume. Clicks open the remark or free-trial screen, or close the
 * page.
 */
package com.app.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Marker;
import com.bm.data.entity.UserInfo;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_chat_contact_detail)
public class ContactDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_CONTACT = "contact";
    public static final String EXTRA_DATA = "data";

    @ViewById(R.id.header_layout)
    protected View headerView;
    @ViewById(R.id.avatar_image)
    protected ImageView avatarImage;
    @ViewById(R.id.txt_name)
    protected TextView nameText;
    @ViewById(R.id.v_icon_upgrade)
    protected ImageView vipIcon;
    @ViewById(R.id.txt_remark)
    protected TextView remarkText;

    @ViewById(R.id.option_view)
    protected View remarkButton;
    @ViewById(R.id.option_view2)
    protected View optionView2;
    @ViewById(R.id.btn_freetime)
    protected View freeTrialButton;

    @ViewById(R.id.btn_option)
    protected View optionView;

    private String username;
    private String uid;
    private ContactInfo contact;
    private String headPath;
    private String doctorName;

    /**
     * Stays null until loadRemark finds a stored remark for this contact.
     */
    private Marker remark;

    @AfterViews
    protected void initViews() {
        header.setBackButtonText("");
        header.setBackOnClickLinstener(this);
        header.hideRightButton();
        header.setHeaderTitle(R.string.title_chat_partner_introduction);

        Bundle extras = getIntent().getExtras();
        // Without any extras, no fields are filled and no click listeners are attached.
        if (extras != null) {
            if (extras.containsKey(EXTRA_CONTACT)) {
                contact = (ContactInfo) extras.getSerializable(EXTRA_CONTACT);
                // The avatar URL comes from the contact's headPath when it is non-empty, otherwise
                // from the phone number; either way it goes through AppUtils.getAvatarUrl.
                if (!TextUtils.isEmpty(contact.getHeadPath())) {
                    headPath = AppUtils.getAvatarUrl(contact.getHeadPath(), true);
                } else {
                    headPath = AppUtils.getAvatarUrl(contact.getPhone(), true);
                }
								
                if (!TextUtils.isEmpty(headPath)) {
                    // A RoundedBitmapDisplayer with radius 360 draws the avatar rounded, and
                    // memory plus disk caching avoid fetching it again on later visits.
                    DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                            .displayer(new RoundedBitmapDisplayer(360)).cacheInMemory(true).cacheOnDisk(true).build();
                    ImageLoader.getInstance().displayImage(headPath, avatarImage, defaultOptions);
                }

                username = contact.getRealname();
                if (!TextUtils.isEmpty(username)) {
                    nameText.setText(username);
                }
                // uid is only read when a contact was also supplied, because this check sits
                // inside the EXTRA_CONTACT branch.
                if (extras.containsKey(EXTRA_UID)) {
                    uid = extras.getString(EXTRA_UID);
                    if (!TextUtils.isEmpty(uid)) {
                        loadUserInfo(uid);
                    }

                }

                // Together with username, this is the key loadRemark uses to look up the remark.
                doctorName = getApp().getDoctorInfo().getDoctorname();
            }
            // Listeners are attached whenever extras exist, even if EXTRA_CONTACT was absent.
            remarkButton.setOnClickListener(this);
            headerView.setOnClickListener(this);
            freeTrialButton.setOnClickListener(this);
            optionView.setOnClickListener(this);
            optionView2.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so a remark changed while another screen was in front shows on
        // return. A missing or empty remark leaves the previous text in place.
        loadRemark();
        super.onResume();
    }

    public void loadRemark() {
        remark = dataManager.getMarker(username, doctorName);
        if (remark != null && !TextUtils.isEmpty(remark.getContent())) {
            remarkText.setText(remark.getContent());
        }
    }

    /**
     * Called from loadUserInfo's background thread, so it must post to the UI thread. vipLevel is
     * parsed as an int: "2" shows the icon and "0" hides it. A null or non-numeric value throws,
     * is caught, and leaves the icon unchanged.
     */
    @UiThread
    protected void showVipLevel(UserInfo info) {
        if (info != null) {
            try {
                if (Integer.parseInt(info.getVipLevel()) > 0) {
                    vipIcon.setVisibility(View.VISIBLE);
                } else {
                    vipIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the current user's friend list filtered by the given value and uses only the first
     * entry. An empty or null list, or any exception, leaves the VIP icon as it is.
     */
    @Background
    protected void loadUserInfo(String phone) {
        try {
            List<UserInfo> userList = sessionManager.fetchFriendList(getApp().getCurrentUserId(), phone);
            if (userList != null && userList.size() > 0) {
                showVipLevel(userList.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        // Views are matched by id. The back button finishes the page, and ids not listed fall
        // through with no effect.
        switch (view.getId()) {
            case R.id.rl_remark:// 编辑或添加备注
                Intent intent = new Intent(this, RemarkSetupActivity_.class);
                // Passes the contact's real name under "username", the same value loadRemark uses
                // as its key.
                intent.putExtra("username", username);
                startActivity(intent);
                break;
            case R.id.rl_charge_setup:
                launch(FreeTrialPeriodActivity_.class);
                break;
            case R.id.header_back_btn:
                finish();
                break;
        }
    }

}
