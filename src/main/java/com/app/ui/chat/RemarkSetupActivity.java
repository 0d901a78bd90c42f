/*
 * Edits one marker note that dataManager keeps for a username under the current doctor's name.
 * initViews reads the doctor name and the username extra. onResume reloads any stored marker into
 * the input each time the screen comes back. Saving stores non-empty trimmed text, shows a toast
 * and closes the screen.
 */
package com.app.ui.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.R;
import com.bm.data.entity.Marker;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_remark_setup)
public class RemarkSetupActivity extends BaseActivity implements View.OnClickListener {

	@ViewById(R.id.et_content)
	protected EditText contentInput;

	private Marker marker;

	private String username;
	private String doctorName;
	/**
	 * Key of the intent extra that holds the username the marker belongs to.
	 */
	public static final String USERNAME_KEY = "username";

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle(R.string.marker);
		header.setBackButtonText("");
		header.setBackOnClickLinstener(this);
		header.setRightButtonText("保存");
		header.setRightBtnOnClicklistener(this);

		doctorName = getApp().getDoctorInfo().getDoctorname();
		username = getIntent().getStringExtra(USERNAME_KEY);

	}

	public void loadMarker() {
		marker = dataManager.getMarker(username, doctorName);
		// Only non-empty stored content fills the input. The cursor is placed at the end of the
		// text.
		if (marker != null && !TextUtils.isEmpty(marker.getContent())) {

			contentInput.setText(marker.getContent());
			contentInput.setSelection(marker.getContent().length());
		}
	}

	@Override
	protected void onResume() {
		// Runs on every resume. Because initViews runs during creation, username and doctorName
		// are already set here.
		loadMarker();
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.header_right_btn:
			String content = AppUtils.getTrimmedText(contentInput);
			// Empty or whitespace-only input does nothing: no toast is shown and the screen stays
			// open.
			if (!TextUtils.isEmpty(content)) {

				// Saves synchronously on the UI thread before the confirmation toast.
				dataManager.addMarker(username, doctorName, content);
				showSavedAndFinish();
			}
			break;
		default:
			break;
		}
	}

	public void showSavedAndFinish() {

		AppUtils.showToast(this, "保存成功");
		finish();
	}

}
