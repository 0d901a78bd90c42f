/*
 * Static information screen: it titles the header, wires the back button to finish and hides the
 * right button. onClick ignores every other view id.
 */
package com.bm.ui.account;

import android.view.View;

import com.app.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 提现说明
 */
@EActivity(R.layout.activity_withdraw_info)
public class WithdrawInfoActivity extends BaseActivity implements View.OnClickListener {

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle("提现说明");
		header.setBackOnClickLinstener(this);
		header.hideRightButton();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;

		default:
			break;
		}
	}
}
