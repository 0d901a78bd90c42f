/*
 * Shows the card revenue summary. The amount passed in the launching intent is displayed straight
 * away. Card and activation counts are fetched in the background each time the screen resumes,
 * then posted back to the text views. The header's right button opens the revenue detail list for
 * the same pid. The loading flag stops a resume from starting a second fetch while one is still
 * running.
 */
package com.bm.ui.revenue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.ui.BaseActivity;
import com.bm.data.entity.CardStatus;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.CardStatusTypes;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_card_revenue)
public class CardRevenueActivity extends BaseActivity implements OnClickListener {

	public static final String PID_EXTRA = "pid";
	public static final String CARD_MONEY_EXTRA = "card_money";

	@ViewById
	protected TextView moneyText;

	@ViewById
	protected TextView cardCountText;

	@ViewById
	protected TextView activatedCountText;

	@ViewById
	protected LinearLayout detailsLayout;

	
	private String pid;
	private String cardMoney;

	/**
	 * Set on the main thread in onResume and cleared on the background thread, which is why it is
	 * volatile. Every return path of loadCardStatus clears it, including the path through the
	 * catch block.
	 */
	private volatile boolean loading = false;

	@AfterViews
	protected void initViews() {		
		Bundle bundle = getIntent().getExtras();
		// The detail list needs the pid, so a missing pid extra stops the screen at once. The
		// money extra is optional and falls back to "0" below.
		if (bundle == null || !bundle.containsKey(PID_EXTRA)) {
			throw new RuntimeException("需要传递收入表ID");
		}
		this.pid = bundle.getString(PID_EXTRA);
		this.cardMoney = bundle.getString(CARD_MONEY_EXTRA);

		header.setHeaderTitle(R.string.profile_card_revenue);
		header.setBackOnClickLinstener(this);

		header.setRightButtonText("明细");
		header.setRightBtnOnClicklistener(this);

		Typeface typeface = Typeface.createFromAsset(getAssets(), "avenirnextregular.ttf");
		moneyText.setTypeface(typeface);
		moneyText.setText(AppUtils.isEmptyOrNull(cardMoney) ? "0" : cardMoney);
	}

	
	@Override
	protected void onResume() {
		if (!loading) {
			loading = true;
			loadCardStatus();
		}
		super.onResume();
	}
	
	@Background
	protected void loadCardStatus() {
		loading = true;

		try {
			// The counts are requested by the current user id, not by pid. An empty response ends
			// the load and leaves the counts as they were.
			String cardInfo = sessionManager.getCarStatistics(getCurrentUserId());
			if (AppUtils.isEmptyOrNull(cardInfo)) {
				loading = false;
				return;
			}
			UniResult result = new CardStatusTypes().parseUniResult(cardInfo);
			// Only a result with code 601 is shown, and only its first data element, cast to
			// CardStatus. An empty data list throws, and the catch below logs it.
			if (result != null && result.code == 601) {
				showCardStatus((CardStatus) result.data.get(0));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		loading = false;
	}
	
	@UiThread
	protected void showCardStatus(CardStatus status) {
		// A null status keeps the previous counts. Adding "" turns whatever the getters return
		// into text before it reaches setText.
		if (status != null) {
			cardCountText.setText(status.getCard_count() + "");
			activatedCountText.setText(status.getCard_activted() + "");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;

		case R.id.header_right_btn: {
			// Checked again because the extra can be present but still hold null or empty text.
			if (AppUtils.isEmptyOrNull(pid)) {
				showToast("初始化信息错误");
				return;
			}

			Bundle bundle = new Bundle();
			bundle.putString(CardRevenueListActivity.PID_EXTRA, pid);
			launch(CardRevenueListActivity_.class, bundle);
			break;
		}
		}
	}
	

}
