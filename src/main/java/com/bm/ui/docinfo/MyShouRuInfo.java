/*
 * Shows one income record passed in through intent extras: the order number, the creation date,
 * the amount with the 福币 unit appended, and a status. The back row returns to the previous screen.
 */
package com.bm.ui.docinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bm.kangyuanqzs.R;

/**
 * 收入详情
 * 
 */
public class MyShouRuInfo extends Activity implements View.OnClickListener{
	private TextView orderNoView,createDateView,incomeView,titleView,statusView;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_shouru_info);
		findViewById(R.id.backLinearLayout).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.typeTextView2);
		titleView.setText("收入详情");
		
		 Intent it = getIntent();
		orderNoView = (TextView) findViewById(R.id.tv1);
		createDateView = (TextView) findViewById(R.id.tv2);
		statusView = (TextView) findViewById(R.id.tv3);
		incomeView = (TextView) findViewById(R.id.tv4);
		
		findViewById(R.id.backLinearLayout).setOnClickListener(this);
		
		orderNoView.setText(it.getStringExtra("dingdanhao"));
		createDateView.setText(it.getStringExtra("createdate"));
		incomeView.setText(it.getStringExtra("shouyi")+"福币");
		
		// Only the exact string "1" counts as paid; for example, "0" or "2" both show 付款失败.
		if(it.getStringExtra("statu").equals("1")){
			statusView.setText("付款成功");
		}else{
			statusView.setText("付款失败");
		}
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backLinearLayout:
			super.onBackPressed();
			break;
		}
		
	}
}
