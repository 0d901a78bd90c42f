/*
 * Shows the doctor's mobile number, phone and email from the app-wide DoctorInfo, read-only, and
 * opens ModifyPasswordActivity_ from the password row. The header's function button is hidden
 * because nothing on this screen is saved.
 */
package com.bm.ui.docinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.data.entity.DoctorInfo;
import com.bm.kangyuanqzs.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import com.app.ui.BaseActivity;

@EActivity(R.layout.account_detail)
public class MyAccountActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewById(R.id.mobile)
	protected TextView mobileView;
	@ViewById(R.id.tel)
	protected TextView telView;
	@ViewById(R.id.mail)
	protected TextView mailView;

	/**
	 * With no id given, the field name selects the view, so this is the row handled as
	 * R.id.passwordRow below.
	 */
	@ViewById
	protected View passwordRow;

	private DoctorInfo doctorInfo;
	
	@AfterViews
	protected void initViews() {
		header.setHeaderTitle("我的账号");
		header.setBackButtonText("");
		header.setBackOnClickLinstener(this);
		header.hideFuncButton();
		passwordRow.setOnClickListener(this);

		// Null or empty values are shown as an empty string, so each field's layout text is always
		// replaced.
		doctorInfo = getApp().getDoctorInfo();
		// 设置账户信息
		mobileView.setText(TextUtils.isEmpty(doctorInfo.getMobilephone()) ? ""
				: doctorInfo.getMobilephone());
		telView.setText(TextUtils.isEmpty(doctorInfo.getTelphone()) ? ""
				: doctorInfo.getTelphone());
		mailView.setText(TextUtils.isEmpty(doctorInfo.getDoctormail()) ? ""
				: doctorInfo.getDoctormail());

	}

	@Override
	public void onClick(View v) {
		// Only the back button and the password row are handled; clicks on any other view do
		// nothing.
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.passwordRow:
			launch(ModifyPasswordActivity_.class);
			break;
		}
	}

}
