/*
 * Result screen that titles the header, shows a success or failure text and icon chosen by
 * succeeded, and on back broadcasts the close action before finishing.
 */
package com.bm.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.settlement_result)
public class SettlementResultBaseActivity extends BaseActivity implements View.OnClickListener {
	@ViewById
	protected TextView resultText;
	@ViewById
	protected ImageView resultIcon;
	
	/**
	 * Defaults to false, so a missing extra shows the failure text and icon.
	 */
	@Extra(IS_SUCCEED_EXTRA)
	protected boolean succeeded;
	
	public static final String IS_SUCCEED_EXTRA = "is succeed";


	@AfterViews
	protected void initViews() {
		header.setHeaderTitle("申请结果");
		header.updateViews();
		header.setBackOnClickLinstener(this);
		if (succeeded) {
			resultText.setText("提交成功");
			resultIcon.setBackgroundResource(R.drawable.settlement_succeed_icon);
		} else {
			resultText.setText("提交失败");
			resultIcon.setBackgroundResource(R.drawable.settlement_failed_icon);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			// AddBankActivity registers closeReceiver for this same action, so pressing back here
			// also signals that screen.
			Intent cIntent = new Intent("com.mb.action.doctor.register.close");
			sendBroadcast(cIntent);
			finish();
			break;
		}
	}
	
}
