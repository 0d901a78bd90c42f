/*
 * Shows the consultation revenue summary. The amount from the launching intent is displayed
 * immediately. The consultation count is fetched in the background on each resume and written to
 * its text view on the UI thread. The header's right button opens the consultation revenue list
 * for the same pid, and a separate button id opens the reservation setup screen. The volatile
 * loading flag keeps resumes from starting overlapping count requests.
 */
package com.bm.ui.revenue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.app.ui.BaseActivity;
import com.app.ui.setting.ReserveSetupActivity_;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EActivity(R.layout.activity_consult_revenue)
public class ConsultRevenueActivity extends BaseActivity implements OnClickListener {

	public static final String PID_EXTRA = "pid";
	public static final String CONSULT_MONEY_EXTRA = "consult_money";

	@ViewById(R.id.setup_btn)
	protected Button setupButton;

	@ViewById(R.id.price_text)
	protected TextView moneyText;

	@ViewById(R.id.consult_count)
	protected TextView consultCountText;
	

	private String pid;
	private String consultMoney;

	/**
	 * Cleared on every return path of loadConsultCount, including after a caught parse error, so
	 * the next resume can fetch again.
	 */
	private volatile boolean loading = false;

	@AfterViews
	protected void initViews() {		
		Bundle bundle = getIntent().getExtras();
		// Fails fast without a pid. The money extra may be absent, in which case "0" is shown.
		if (bundle == null || !bundle.containsKey(PID_EXTRA)) {
			throw new RuntimeException("需要传递收入表ID");
		}
		this.pid = bundle.getString(PID_EXTRA);
		this.consultMoney = bundle.getString(CONSULT_MONEY_EXTRA);

		header.setHeaderTitle(R.string.consult_revenue);
		header.setBackOnClickLinstener(this);

		header.setRightButtonText("明细");
		header.setRightBtnOnClicklistener(this);

		Typeface typeface = Typeface.createFromAsset(getAssets(), "avenirnextregular.ttf");
		moneyText.setTypeface(typeface);

		moneyText.setText(AppUtils.isEmptyOrNull(consultMoney) ? "0" : consultMoney);
		
		setupButton.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		if (!loading) {
			loading = true;
			loadConsultCount();
		}
		super.onResume();
	}
	
	@Background	
	protected void loadConsultCount() {
		loading = true;

		try {
			// The count request is keyed by pid. An empty reply leaves the current text unchanged.
			String countInfo = sessionManager.getTelCountByUid(pid);
			if (AppUtils.isEmptyOrNull(countInfo)) {
				loading = false;
				return;
			}
			JSONObject jsonData = new JSONObject(countInfo);
			// code is compared as a string, and getString turns a JSON number into text, so both
			// 601 and "601" match. A missing key throws, and the catch logs it.
			if ("601".equals(jsonData.getString("code"))) {
				showConsultCount(jsonData.getString("data"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		loading = false;
	}
	
	@UiThread
	protected void showConsultCount(String count) {
		// A null count leaves the view untouched and empty text shows "0". Anything else goes
		// through parseCount, so "12" shows 12 and "abc" shows 0.
		if (count != null) {
			count = AppUtils.isEmptyOrNull(count) ? "0" : (parseCount(count) + "");
			consultCountText.setText(count);
		}
	}
	
	/**
	 * Returns 0 for empty or non-numeric text and for values outside the int range, and logs the
	 * parse failure. "007" gives 7.
	 */
	private int parseCount(String countStr) {
		int count = 0;
		try {
			if (!AppUtils.isEmptyOrNull(countStr)) {
				count = (int) Integer.parseInt(countStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;

		case R.id.header_right_btn: {
			if (AppUtils.isEmptyOrNull(pid)) {
				showToast("初始化信息错误");
				return;
			}

			Bundle bundle = new Bundle();
			bundle.putString(ConsultRevenueListActivity.PID_EXTRA, pid);
			launch(ConsultRevenueListActivity_.class, bundle);
			break;
		}

		case R.id.bt_publish:			
			launch(ReserveSetupActivity_.class); // 转到预约咨询设置
			break;
		}
	}

}
