/*
 * Shows one card revenue record passed in the launching intent's extras under EXTRA_CARD_DATA.
 * After the views are bound, initViews reads the record, sets up the header and calls bindData to
 * fill the five text views. The header's back button ends the screen through onClick.
 */
package com.bm.ui.revenue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.CardRevenueRecord;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 卡收入记录详情
 * **/
@EActivity(R.layout.activity_card_revenue_detail)
public class CardRevenueDetailActivity extends BaseActivity implements View.OnClickListener {

	@ViewById(R.id.cardNoView)
	protected TextView cardNoView;
	
	@ViewById(R.id.updateTimeView)
	protected TextView updateTimeView;
	
	@ViewById(R.id.usernameView)
	protected TextView usernameView;
	
	@ViewById(R.id.mobileView)
	protected TextView mobileView;
	
	@ViewById(R.id.integralChangeView)
	protected TextView integralChangeView;
	
	public static final String EXTRA_CARD_DATA = "revenue_card_data";
	private CardRevenueRecord cardRevenueRecord;
	
	@AfterViews
	protected void initViews() {
		Bundle mIntentBundle = getIntent().getExtras();
		// Fails fast with a RuntimeException when there are no extras or the key is absent, so the
		// screen never opens without a record entry.
		if (mIntentBundle == null || !mIntentBundle.containsKey(EXTRA_CARD_DATA))
			throw new RuntimeException("请使用FLAG_DATA传递必要数据");
		// A key that is present but holds null leaves cardRevenueRecord null, and bindData then
		// leaves every view untouched.
		cardRevenueRecord = (CardRevenueRecord) mIntentBundle.get(EXTRA_CARD_DATA);
		header.setHeaderTitle(R.string.up_to_now);
		header.setBackOnClickLinstener(this);
		header.hideRightButton();
		bindData();
	}
	
	private void bindData() {
		if (cardRevenueRecord != null) {
			// The font is loaded from assets on each bind and applied only to the integral change
			// view below.
			Typeface typeface = Typeface.createFromAsset(getAssets(), "avenirnextregular.ttf");
			// Null or empty text fields show an empty string, while the update time is passed
			// through unchecked.
			cardNoView.setText(AppUtils.isEmptyOrNull(cardRevenueRecord.getCardno())?"":cardRevenueRecord.getCardno());
			updateTimeView.setText(cardRevenueRecord.getUpdate_time());
			usernameView.setText(AppUtils.isEmptyOrNull(cardRevenueRecord.getUsername())?"":cardRevenueRecord.getUsername());
			mobileView.setText(AppUtils.isEmptyOrNull(cardRevenueRecord.getUsermobile())?"":cardRevenueRecord.getUsermobile());
			// A missing integral change shows "0" rather than blank, so the number column is never
			// empty.
			integralChangeView.setText(AppUtils.isEmptyOrNull(cardRevenueRecord.getIntegral_change())?"0":cardRevenueRecord.getIntegral_change());
			integralChangeView.setTypeface(typeface);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the header's back button acts; clicks from any other view fall through to the empty
		// default.
		case R.id.header_back_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
