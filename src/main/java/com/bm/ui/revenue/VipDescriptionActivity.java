/*
 * Shows a fixed explanation of VIP commissions. It sets the header title, hides the right button
 * and puts the vip_desc string resource into descView. start opens the screen, and the back button
 * closes it.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_vip_commission_description)
public class VipDescriptionActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewById
	protected ImageView iconView;

	@ViewById
	protected TextView descView;

	@AfterViews
	protected void initViews() {
		// Only the back button gets this listener, so onClick handles just header_back_btn. The
		// right button is hidden.
		header.setBackOnClickLinstener(this);
		header.setHeaderTitle("佣金说明");
		header.hideRightButton();

		descView.setText(getString(R.string.vip_desc));
	}

	/**
	 * Targets the generated VipDescriptionActivity_ subclass, which applies the layout and binds
	 * the views before initViews runs.
	 */
	public static void start(Context context) {
		context.startActivity(new Intent(context,
				VipDescriptionActivity_.class));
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
