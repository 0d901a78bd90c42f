/*
 * Lets the signed-in doctor edit the good-at text and save it. initViews fills the input from the
 * app's cached DoctorInfo. The header's right button first checks the network; then submitGoodAt
 * compares the new text with the loaded one and, only when it differs, starts a GoodAtSaveTask
 * that sends it and reports back.
 */
package com.bm.ui.docinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.R;
import com.bm.data.entity.DoctorInfo;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;
import com.bm.util.AsyncTaskExecutor;
import com.bm.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_goodat)
public class GoodAtActivity extends BaseActivity implements View.OnClickListener{

	@ViewById(R.id.et_goodat)
	protected EditText goodAtInput;
	
	private String oldGoodAt;
	/**
	 * newGoodAt, updateParams and doctorId are package-visible because GoodAtSaveTask reads them
	 * directly; newGoodAt must be set before the task starts.
	 */
	String newGoodAt;
	
	private DoctorInfo doctorInfo=null;
	Map<String, String> updateParams=new HashMap<String, String>();
	String doctorId;
	
	@AfterViews
	protected void initViews(){
		header.setHeaderTitle(R.string.goodat);
		header.setBackButtonText("");
		header.setRightButtonText("保存");
		header.setBackOnClickLinstener(this);
		header.setRightBtnOnClicklistener(this);
		
		doctorId = getCurrentUserId();
		doctorInfo = getApp().getDoctorInfo();
		// oldGoodAt keeps the value shown on opening, and submitGoodAt compares against it to skip
		// saves with no change.
		oldGoodAt = doctorInfo.getGoodAt();
		if(!TextUtils.isEmpty(oldGoodAt)){
			goodAtInput.setText(oldGoodAt);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.header_right_btn:
			// Without a network no task starts, and the user sees the network-settings toast
			// instead.
			if (CommonUtils.isNetworkAvailable(this)) {
				submitGoodAt();
			} else {
				AppUtils.showToast(this, R.string.alert_network_setting);
			}
			break;
		default:
			break;
		}
	}

	private void submitGoodAt(){
		newGoodAt = goodAtInput.getText().toString();
		if(!TextUtils.isEmpty(newGoodAt)){
			// Example: if "A" was loaded and the input is still "A", the no-change toast appears.
			// If nothing was loaded, any non-empty input is saved.
			if(!TextUtils.isEmpty(oldGoodAt) && oldGoodAt.equals(newGoodAt)){
				AppUtils.showToast(this, "未做任何修改！");
			}else{
				// The save runs off the UI thread. The task shows the outcome and closes this
				// screen on success.
				AsyncTaskExecutor.executeTask(new GoodAtSaveTask(this), new Void[0]);
			}
		}else {
			AppUtils.showToast(this, "请正确输入内容！");
		}
			
	}
}
