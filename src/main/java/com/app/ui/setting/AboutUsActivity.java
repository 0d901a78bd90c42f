/*
 * Shows a settings screen whose four rows open the introduction, feedback, protocol and about
 * screens. setUpViews runs after the views are bound; it sets up the header and registers this
 * activity as the one click listener for the back button and all four rows. onClick then routes
 * each click by view id.
 */
package com.app.ui.setting;

import android.view.View;

import com.app.R;
import com.app.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
	

	@ViewById(R.id.introductory)
	protected View introductionButton;
	@ViewById(R.id.suggest)
	protected View feedbackButton;
	@ViewById(R.id.about_advice)
	protected View aboutButton;
	@ViewById(R.id.user_protocol)
	protected View protocolButton;
	
	@AfterViews
	protected void setUpViews() {
		header.setHeaderTitle("关于我们");
		header.setBackButtonText("");
		// Without this registration the header back button has no listener, and the
		// header_back_btn case in onClick never runs.
		header.setBackOnClickLinstener(this);
		header.showBackButton();
		introductionButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		protocolButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The back button closes this screen; every other case opens another activity.
			case R.id.header_back_btn:
				finish();
				break;
			case R.id.suggest:
				launch(FeedbackActivity.class);
				break;
			case R.id.introductory:
				launch(IntroductionActivity_.class);
				break;
			case R.id.user_protocol:
				launch(ProtocolActivity_.class);
				break;
			case R.id.about_advice:
				launch(AboutActivity_.class);
				break;
		}
	}
}
