/*
 * Shows one withdrawal record, passed in as a serializable DetailView under the record_item extra.
 * The record's detail type chooses the labels and which account number is shown: type 0 shows a
 * bank card and its bank name, and type 1 shows a Zhifubao account. Time, amount, name and phone
 * are filled for every type.
 */
package com.bm.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bm.callback.DetailView;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 支付明细
 */
@EActivity(R.layout.activity_exchange_details)
public class ExchangeRecordActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 兑换的记录
	 */
	public static final String RECORD_ITEM_KEY = "record_item";
	@ViewById protected TextView timeView;
	@ViewById protected TextView moneyView;
	@ViewById protected TextView holderLabel;
	@ViewById protected TextView nameView;
	@ViewById protected TextView accountLabel;
	@ViewById protected TextView accountView;
	@ViewById protected TextView bankLabel;
	@ViewById protected TextView bankView;
	@ViewById protected TextView phoneView;


	@AfterViews
	protected void initViews() {

		header.setHeaderTitle("提现详情");
		header.setBackButtonText("");
		header.setBackOnClickLinstener(this);
		header.hideRightButton();
		Bundle localBundle = getIntent().getExtras();
		// The literal key equals RECORD_ITEM_KEY. getExtras() is null when no extras were sent, so
		// callers must include this bundle; a missing record leaves the views unset.
		DetailView localDetailView = (DetailView) localBundle.getSerializable("record_item");
		if (localDetailView != null) {
			bindRecord(localDetailView);
		}
	}

	private void bindRecord(DetailView localDetailView) {
		// Any other detail type leaves the three labels and the account and bank views as the
		// layout defines them, while the common fields below are still set.
		switch (localDetailView.getDetailType()) {
		case 0:
			this.holderLabel.setText("持卡人");
			this.accountLabel.setText("提现卡号");
			this.bankLabel.setText("开户银行");
			// The account number passes through AppUtils.maskMiddle before it is shown.
			this.accountView.setText(AppUtils.maskMiddle(localDetailView.getDetailBankAccount()));
			this.bankView.setText(localDetailView.getDetailBankName());
			break;
		case 1:
			this.holderLabel.setText("姓名");
			this.accountLabel.setText("支付宝账号");
			this.bankLabel.setText("账户类型");
			this.accountView.setText(AppUtils.maskMiddle(localDetailView.getDetailZFBAccount()));
			this.bankView.setText("支付宝");
			break;
		}
		this.timeView.setText(localDetailView.getDetailTime());
		// The amount is shown as stored, with the yuan suffix appended.
		this.moneyView.setText(localDetailView.getDetailMoney() + "元");
		this.nameView.setText(localDetailView.getDetailName());
		this.phoneView.setText(localDetailView.getDetailPhone());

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
