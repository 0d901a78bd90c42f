/*
 * Shows a single VIP commission record that is passed as an IVipCommissionModel extra. start
 * rejects a null entity before building the intent. initViews reads five of the model's values
 * through get() and writes them into the text views, with amounts followed by 福币 and the month
 * count by 个月.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.IVipCommissionModel;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_vip_commission_detail)
public class VipCommissionDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String EXTRA_ENTITY = "ENTITY";

	@ViewById
	protected TextView amountView;

	@ViewById
	protected TextView monthsView;

	@ViewById
	protected TextView totalView;

	@ViewById
	protected TextView typeView;

	@ViewById
	protected TextView sourceView;

	@Extra(EXTRA_ENTITY)
	protected IVipCommissionModel entity;

	@AfterViews
	protected void initViews() {
		header.setBackOnClickLinstener(this);
		header.setHeaderTitle("订单佣金明细");
		header.hideRightButton();

		// For example, an amount of 30 and 3 months read "30福币" and "3个月".
		amountView.setText(String.format("%s福币", entity.amount().get()));
		monthsView.setText(String.format("%s个月", entity.months().get()));
		totalView.setText(String.format("%s福币", entity.totalAmount().get()));
		typeView.setText(entity.type().get());
		sourceView.setText(entity.source().get());
	}

	public static void start(Context context, IVipCommissionModel entity) {
		// A null entity fails at the caller here instead of later, when the detail screen binds
		// its views.
		AppUtils.requireNotNull(entity, "Vip佣金不可为空");
		Intent intent = new Intent(context, VipCommissionDetailActivity_.class);
		intent.putExtra(EXTRA_ENTITY, entity);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		}

	}
}
