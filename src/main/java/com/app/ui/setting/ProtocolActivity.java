/*
 * Screen that shows a bundled HTML protocol page in a web view, under a header whose back button
 * closes the screen.
 */
package com.app.ui.setting;

import android.view.View;
import android.webkit.WebView;

import java.io.IOException;

import com.app.R;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_protocol)
public class ProtocolActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewById(R.id.webView)
	protected WebView webView;

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle(R.string.title_fuct_protocol);
		header.setBackButtonText("");
		header.setBackOnClickLinstener(this);
		header.hideRightButton();
		try {
			// The page is read from the app's assets; if it is missing or unreadable, the
			// IOException is only logged and the web view stays blank.
			String content = AppUtils.readString(getAssets().open("protocol.html"));
			// A null base URL leaves relative links in the page with nothing to resolve against;
			// the text is loaded as UTF-8 HTML.
			webView.loadDataWithBaseURL(null, content,"text/html", "UTF-8", null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the header back button is handled; other clicks fall through the switch.
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		}
	}
}
