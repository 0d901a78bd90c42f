/*
 * Shows one phone-consultation revenue record passed in the intent extras under
 * EXTRA_CONSULT_DATA. initViews requires that extra, makes this activity the header's back
 * listener and binds the record's order date, update time and income to the first three text
 * views. onClick closes the screen on the header back button.
 */
package com.bm.ui.revenue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.ConsultRevenueRecord;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 电话咨询收入记录详情
 * **/
@EActivity(R.layout.activity_detail_consult_revenue2)
public class ConsultRevenueDetailActivity extends BaseActivity implements View.OnClickListener {

	protected TextView firstTextView;

	protected TextView secondTextView;

	protected TextView thirdTextView;

	protected TextView fourthTextView;

	protected TextView fifthTextView;

	public static final String EXTRA_CONSULT_DATA = "revenue_consult_data";
	private ConsultRevenueRecord consultRevenueRecord;

	@AfterViews
	protected void initViews() {
		Bundle mIntentBundle = getIntent().getExtras();
		// Missing extras or a missing key throw at once; a key that holds null passes, and
		// bindData then leaves the texts as laid out.
		if (mIntentBundle == null || !mIntentBundle.containsKey(EXTRA_CONSULT_DATA))
			throw new RuntimeException("请使用FLAG_DATA传递必要数据");
		consultRevenueRecord = (ConsultRevenueRecord) mIntentBundle.get(EXTRA_CONSULT_DATA);
		header.setHeaderTitle(R.string.up_to_now);
		header.setBackOnClickLinstener(this);
		header.hideRightButton();
		bindData();
	}

	private void bindData() {
		if (consultRevenueRecord != null) {
			// The font is loaded from assets on each bind and set on the income view only.
			Typeface typeface = Typeface.createFromAsset(getAssets(), "avenirnextregular.ttf");
			firstTextView.setText(AppUtils.emptyIfNull(consultRevenueRecord.getOrderdate()));
			secondTextView.setText(AppUtils.emptyIfNull(consultRevenueRecord.getUpdate_time()));
			// An empty or null income shows "0".
			thirdTextView.setText(AppUtils.isEmptyOrNull(consultRevenueRecord.getIncome()) ? "0" : consultRevenueRecord.getIncome());
			thirdTextView.setTypeface(typeface);
		}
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
