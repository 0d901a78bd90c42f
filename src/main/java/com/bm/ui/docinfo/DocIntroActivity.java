/*
 * Lets the doctor edit the profile introduction. The text field is prefilled from the app-wide
 * DoctorInfo, and the save button hands the text to SaveDescrTask, which reads descr,
 * originalDescr and requestParams from this activity. Network availability is checked before the
 * text is validated.
 */
package com.bm.ui.docinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bm.data.entity.DoctorInfo;
import com.bm.kangyuanqzs.R;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;
import com.bm.util.AsyncTaskExecutor;
import com.bm.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 个人简介
 * 
 */
@EActivity(R.layout.doc_intro)
public class DocIntroActivity extends BaseActivity implements View.OnClickListener {

	@ViewById(R.id.descr_editText)
	protected EditText descrEditText;

	private DoctorInfo doctorInfo;
	/**
	 * Holds the current user id, not a description. SaveDescrTask passes it as the id argument of
	 * updateDoctor.
	 */
	String originalDescr;
	/**
	 * Set by saveDescr just before the task starts. The task sends it and, on success, writes it
	 * into the cached DoctorInfo.
	 */
	String descr;
	Map<String, String> requestParams = new HashMap<String, String>();

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle("简介");
		header.setRightButtonText("保存");
		header.setBackButtonText("");
		header.setBackOnClickLinstener(this);
		header.setRightBtnOnClicklistener(this);

		doctorInfo = getApp().getDoctorInfo();
		String oldDescr = doctorInfo.getDescr();
		if (!TextUtils.isEmpty(oldDescr)) {
			descrEditText.setText(oldDescr);
		}

		originalDescr = getCurrentUserId();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			super.onBackPressed();
			break;
		case R.id.header_right_btn:
			if (CommonUtils.isNetworkAvailable(this)) {
				saveDescr();
			} else {
				AppUtils.showToast(this, "当前网络不可用，请检查网络");
			}
			break;
		}

	}

	private void saveDescr() {
		descr = descrEditText.getText().toString();
		if (TextUtils.isEmpty(descr)) {
			AppUtils.showToast(this, "请正确输入简介");
			return;
		}

		// Unchanged text is rejected before any request is made; for example, saving the prefilled
		// text as it is only shows a toast.
		if (descr.equals(doctorInfo.getDescr())) {
			AppUtils.showToast(this, "未做任何修改");
			return;
		}

		AsyncTaskExecutor.executeTask(new SaveDescrTask(this));
	}

}
