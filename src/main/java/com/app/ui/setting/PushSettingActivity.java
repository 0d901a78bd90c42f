/*
 * Screen with two check boxes that show and change the app's stored notification and push
 * settings. On start the stored values are loaded into the boxes. Each later change is written
 * back through the application object; the push switch also stops or resumes JPush, and the
 * notification switch passes its new state to NotificationService under flag 0.
 */
package com.app.ui.setting;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.app.BaseApplication;
import com.app.R;
import com.app.ui.BaseActivity;
import com.bm.service.NotificationService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_push_setting)
public class PushSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	/**
	 * Application object that holds the stored switches; it is assigned in initViews before the
	 * boxes are set.
	 */
	private BaseApplication settings;
	@ViewById(R.id.notificationCheckBox)
	protected CheckBox notificationCheckBox;
	@ViewById(R.id.jpushCheckBox)
	protected CheckBox jpushCheckBox;

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle(R.string.title_fuct_push);
		header.setBackOnClickLinstener(this);
		header.hideRightButton();
		notificationCheckBox.setOnCheckedChangeListener(this);
		jpushCheckBox.setOnCheckedChangeListener(this);
		// Must be assigned before the setChecked calls below, because the change handler writes
		// through it.
		settings = getApp();
		boolean notification = settings.isNotificationEnabled();
		boolean push = settings.isPushEnabled();
		notificationCheckBox.setChecked(notification);
		jpushCheckBox.setChecked(push);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Switches on the button's id; an id that matches neither case is ignored.
		switch(buttonView.getId()) {
		case R.id.setting_jpush_checkbox:
			settings.setPushEnabled(isChecked);
			// JPush is stopped or resumed with the application context, so the change applies to
			// the app rather than to this screen.
			Context application = getApplicationContext();
			if(isChecked) {
				JPushInterface.resumePush(application);
			} else {
				JPushInterface.stopPush(application);
			}
			break;
		case R.id.setting_notification_checkbox:
			settings.setNotificationEnabled(isChecked);
			// The notification service gets the same state under flag 0 that was just stored.
			if(isChecked) {
				NotificationService.updateFlag(0, true);
			} else {
				NotificationService.updateFlag(0, false);
			}
			break;
		}
	}
}
