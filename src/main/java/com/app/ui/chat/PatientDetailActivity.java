/*
 * Shows one patient's details. initViews reads a serialized ContactInfo and a talk flag from the
 * launching intent, and draws the avatar and remark labels straight away. It then fetches the full
 * user record on a background thread, and showUserInfo fills the profile views on the UI thread.
 * The username taken from the contact drives that fetch. The fetch stores realname and uid, which
 * openTalk and the click handlers read later. Header clicks open remark editing, whose result
 * comes back through onActivityResult.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Remark;
import com.bm.data.entity.UserInfo;
import com.app.ui.BaseActivity;
import com.bm.ui.check.PrenatalCheckActivity;
import com.bm.ui.components.AnimationManager;
import com.bm.ui.components.ViewLifecycleListener;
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

@EActivity(R.layout.patient_detail_activity)
public class PatientDetailActivity extends BaseActivity implements OnClickListener {

	private static final String TAG = "PatientDetailActivity";
	private String realname;
	private String uid;
	/**
	 * Package-private so PatientDetailListener can read it. It stays null when the intent carries
	 * no EXTRA_DATA.
	 */
	ContactInfo contact;
	/**
	 * Set only by showUserInfo. A backView click before the fetch finishes passes null to
	 * PrenatalCheckActivity.
	 */
	private String childBirthday;
	
	/**
	 * When true, actionButton just goes back instead of starting another TalkActivity_.
	 */
	private boolean talkMode = false;
	
	protected static final int MODE_VIEW = 0;
	/**
	 * Equals 1.
	 */
	protected static final int MODE_EDIT = MODE_VIEW + 1;
	/**
	 * Public constants because PatientDetailListener uses them as switch case labels.
	 */
	public static final int AVATAR_VIEW_ID = R.id.user_logo;
	public static final int NAME_VIEW_ID = R.id.user_name;
	/**
	 * EXTRA_DATA holds a Serializable ContactInfo. EXTRA_TALK holds a boolean.
	 */
	public static final String EXTRA_DATA = "data";
	public static final String EXTRA_TALK = "talk";

	@ViewById protected ImageView avatarView;
	@ViewById protected ImageView vipIcon;
	@ViewById protected TextView realnameView;
	@ViewById protected TextView birthdayView;
	@ViewById protected TextView cardNumView;
	@ViewById protected TextView ageView;
	@ViewById protected TextView heightView;
	@ViewById protected TextView weightView;
	@ViewById protected Button actionButton;
	@ViewById(R.id.backView) protected View backView;
	@ViewById(R.id.remarkView) protected View remarkView;
	@ViewById(R.id.diseaseView) protected View diseaseView;
	@ViewById protected TextView remarkNameView;
	@ViewById protected TextView diseaseRemarkView;

	/**
	 * Keeps a reference to this activity. onBackPressed removes it from AnimationManager.
	 */
	private ViewLifecycleListener backPressListener = new PatientDetailListener(this);

	/**
	 * Copied from the contact. It stays null when no contact arrives, and then the user fetch is
	 * skipped.
	 */
	private String username;
	/**
	 * The last shown remark values, updated by showRemark and onActivityResult.
	 */
	private String remarkName;
	private String diseaseRemark;
	
	@AfterViews
	protected void initViews(){
		// header comes from BaseActivity. The views are already bound when this @AfterViews method
		// runs.
		header.setTitleBackgroundColor(getResources().getColor(R.color.common_theme_color_green));
		header.setHeaderTitle(R.string.patient_detail_title);
		header.setBackButtonText("");
		header.setBackOnClickLinstener(this);
		header.setRightButtonText("备注");
		header.setRightBtnOnClicklistener(this);
		actionButton.setOnClickListener(this);
		backView.setOnClickListener(this);
		remarkView.setOnClickListener(this);
		diseaseView.setOnClickListener(this);
		remarkNameView.setBackgroundResource(R.drawable.icon_41);
		// Placeholder labels. These stay visible when the contact has no remark JSON or it fails
		// to parse.
		remarkNameView.setText("备注名： ");
		diseaseRemarkView.setText("疾病备注：");
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey(EXTRA_DATA)) {
			contact = (ContactInfo) bundle.getSerializable(EXTRA_DATA);
			Debugger.print(TAG, "传递过来数据:" + AppUtils.toJson2(contact), 4);
			// A null contact returns here, which also skips reading EXTRA_TALK, the user fetch and
			// the call below.
			if(contact == null) return;
			username = contact.getUsername();
			// load image
			loadAvatar(contact);
			//load remark
			showRemark(contact);
		}
		if(bundle != null && bundle.containsKey(EXTRA_TALK)){
			talkMode = bundle.getBoolean(EXTRA_TALK);
		}
		// loadUserByName returns at once and does its work off the main thread.
		if (!TextUtils.isEmpty(username)) {
			loadUserByName(username);// 更新用户详细资料
		}
		com.b.a.b.c.a(this, R.layout.patient_detail_activity);
	}

	private void showRemark(ContactInfo contactInfo) {
		if(contactInfo != null){
			// The contact's u_commentsname field holds a JSON object that maps onto Remark.
			String json = contactInfo.getU_commentsname();
			if(!TextUtils.isEmpty(json)){
				Remark remark = null;
				try {
					remark = AppUtils.getGson().fromJson(json, Remark.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(remark != null){
					remarkName = remark.getRemarka();
					diseaseRemark = remark.getRemarkb();
					// An empty remarka shows the label with a trailing space. A remarkb value of
					// "x" shows the label followed by x.
					if(!AppUtils.isEmptyOrNull(remarkName)){
						remarkNameView.setText("备注名：" + remarkName);
					}
					else{
						remarkNameView.setText("备注名： ");
					}
					if(!AppUtils.isEmptyOrNull(diseaseRemark)){
						diseaseRemarkView.setText("疾病备注：" + diseaseRemark);
					}
					else{
						diseaseRemarkView.setText("疾病备注：");
					}
				}
			}
		}
	}

	@UiThread
	protected void showUserInfo(UserInfo us) {
		if (us != null) {
			String birthday = us.getUserbirthday();
			childBirthday = us.getChildbirthday();
			String height = us.getHeight();
			String weight = us.getWeight();
			String cardNum = us.getCardNum();
			// birthdayView shows the child birthday, and only when one is present, so otherwise it
			// keeps its layout text. ageView shows the user birthday.
			if(!TextUtils.isEmpty(childBirthday)){
				birthdayView.setText(childBirthday);
			}
			if(!TextUtils.isEmpty(cardNum)){
				cardNumView.setText("卡号：" + cardNum);
			}else{
				cardNumView.setText("卡号：");
			}
			
			// realname was stored by loadUserByName just before this call.
			realnameView.setText(TextUtils.isEmpty(realname) ? "" : realname);
			
			ageView.setText(TextUtils.isEmpty(birthday) ? "" : birthday);
			// For example, height "160" gives "160cm", and an empty height gives "0cm".
			heightView.setText((TextUtils.isEmpty(height) ? "0" : height) + "cm");
			weightView.setText((TextUtils.isEmpty(weight) ? "0" : weight) + "kg");
			String vipLevel = us.getVipLevel();
			Debugger.verbose("viplevel======================" + vipLevel);
			// An empty vipLevel leaves vipIcon at its layout visibility. "1" shows it, and any
			// other value hides it.
			if(!TextUtils.isEmpty(vipLevel)){
				try {
					if("1".equals(us.getVipLevel())){
						vipIcon.setVisibility(View.VISIBLE);
					}else{
						vipIcon.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void loadAvatar(ContactInfo contact) {
		String url = "";
		// 头像地址为空时改用手机号
		if (!TextUtils.isEmpty(contact.getHeadPath())) {
			url = AppUtils.getAvatarUrl(contact.getHeadPath(), new boolean[] { true });
		} else {
			url = AppUtils.getAvatarUrl(contact.getPhone(), new boolean[] { true });
		}
		// No image is requested when getAvatarUrl returns an empty string.
		if (!TextUtils.isEmpty(url)) {
			displayImage(avatarView, url);
		}
	}

	/**
	 * Package-private so PatientDetailListener can reuse it. The 360-pixel corner radius rounds
	 * the image. Empty or failed URIs show default_avatar. Loaded bitmaps are cached in memory and
	 * on disk.
	 */
	void displayImage(ImageView view, String url) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()//
				.displayer(new RoundedBitmapDisplayer(360))//
				.showImageForEmptyUri(R.drawable.default_avatar)//
				.showImageOnFail(R.drawable.default_avatar)//
				.cacheInMemory(true).cacheOnDisk(true)//
				.build();

		ImageLoader.getInstance().displayImage(url, view, options);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			onBackPressed();
			break;
		case R.id.header_right_btn:
			// Hands the whole contact to RemarkActivity_ under "contactinfo" with request code 1.
			// Its result arrives in onActivityResult.
			Bundle bundle = new Bundle();
			bundle.putSerializable("contactinfo", contact);
			launchForResult(RemarkActivity_.class,1,bundle);
			break;
		case R.id.backView:
			// username is null when no contact was passed.
			PrenatalCheckActivity.start(this, childBirthday, username);
			break;
		case R.id.actionButton:
			// talkMode is set only from EXTRA_TALK.
			if (talkMode) {
				this.onBackPressed();
			}
			else{
				 openTalk();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Both the header back button and the system back key end up here.
		com.b.a.b.c.a(this);
		AnimationManager.removeListener(backPressListener);
	}

	private void openPageWithUid(Class<?> cls) {
		if (TextUtils.isEmpty(uid)) {
			showToast("获取用户信息失败");
		}else {
			Bundle bundle = new Bundle();
			bundle.putString("uid", uid);
			launch(cls, bundle);
		}
	}

	private void openTalk() {
		Intent intent = new Intent(this, TalkActivity_.class);
		// realname is null until the background fetch has stored it, so it can be sent as null.
		if (contact != null) {
			intent.putExtra("realname", realname);
			intent.putExtra("contact", contact);
		}
		startActivity(intent);
	}
	/**
	 * Runs on a background thread. It looks up the named user among the current user's friends and
	 * uses only the first match. Any exception is printed and swallowed, so the views keep their
	 * placeholders.
	 */
	@Background
	protected void loadUserByName(String username) {
		try {
			// This local uid is the signed-in user's id. It shadows the field, which receives the
			// friend's id below.
			String uid = getApp().getCurrentUserId();
			List<UserInfo> list = sessionManager.fetchFriendList(uid, username);
			if (list != null && list.size() > 0) {
				UserInfo us = list.get(0);
				if (us != null) {
					realname = us.getUsername();// 姓名
					this.uid = us.getId();
					showUserInfo(us);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * The request code is not checked, so any RESULT_OK result that carries these extras updates
	 * the labels.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (data != null) {
				if(data.hasExtra("name")){
					remarkName = data.getStringExtra("name");
					remarkNameView.setBackgroundResource(R.drawable.icon_41);
					// An empty "name" extra shows the label with a trailing space and clears the
					// stored remarkName.
					if(!AppUtils.isEmptyOrNull(remarkName)){
						remarkNameView.setText("备注名：" + remarkName);
					}
					else{
						remarkNameView.setText("备注名： ");
					}
				}
				if(data.hasExtra("disease")){
					diseaseRemark = data.getStringExtra("disease");
					if(!AppUtils.isEmptyOrNull(diseaseRemark)){
						diseaseRemarkView.setText("疾病备注：" + diseaseRemark);
					}
					else{
						diseaseRemarkView.setText("疾病备注： ");
					}
				}
			}
		}
	}
}
