/*
 * Collects a doctor's registration details and submits them. The hospital arrives by broadcast,
 * the department as an activity result, the title from a dialog fed by a bundled JSON asset, and
 * the name from an input dialog. Small listener classes route dialog clicks back into
 * package-private methods here. checkInput gates submitRegister, which runs in the background and
 * hands the response to handleRegisterResult on the UI thread. On success it stores the
 * credentials and broadcasts the close action.
 */
package com.app.ui.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.DoctorTitleBean;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.DoctorInfoTypes;
import com.bm.data.typetoken.DoctorTitleBeanTypes;
import com.bm.presentation.adapter.DoctorSelectAdapter;
import com.bm.receivers.RestartReceiver;
import com.app.ui.BaseActivity;
import com.bm.ui.components.InputDialog;
import com.bm.util.AppUtils;
import com.bm.util.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity(R.layout.ba_doctor_register_activity2)
public class DoctorRegisterActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Key of the serialized DoctorInfo extra; that object supplies the phone and password for
	 * submitRegister and takes the server id afterwards.
	 */
	public static final String EXTRA_DOCTOR_INFO = "flag_doctorinfo";

	@ViewById(R.id.hospital_name)
	protected TextView hospitalNameView;
	@ViewById(R.id.depart_name)
	protected TextView departNameView;
	@ViewById(R.id.title_name)
	protected TextView titleNameView;
	@ViewById(R.id.doctor_name)
	protected TextView doctorNameView;

	@ViewById(R.id.submit)
	protected Button submitButton;

	@ViewById(R.id.reg_four_c_input)
	protected LinearLayout hospitalContainer;

	@ViewById(R.id.title_profession)
	protected TextView professionView;

	/**
	 * Registered in onResume and unregistered by whichever of finish or onDestroy runs first;
	 * nulling it there keeps the other from unregistering it again.
	 */
	private BroadcastReceiver closeReceiver;

	/**
	 * Matched in onActivityResult to pick up the chosen department.
	 */
	private static final int REQUEST_CODE_DEPART = 4096;

	private DoctorInfo doctorInfo;

	private DoctorSelectAdapter departAdapter;

	/**
	 * Parsed title beans; findTitleValue searches them by display name.
	 */
	private List<DoctorTitleBean> doctorTitles;

	/**
	 * Display names in the same order as doctorTitles, so the dialog's item index maps straight to
	 * a name.
	 */
	private String[] titleNames;

	@AfterViews
	protected void initViews() {

		// Created here so that onResume has a receiver to register for the close action.
		closeReceiver = new RestartReceiver(this, "com.mb.action.doctor.register.close");

		header.setHeaderTitle(R.string.ba_doctor_register_title);
		header.setBackButtonText("");
		header.setRightButtonText(R.string.ba_doctor_register_jump);

		header.setBackOnClickLinstener(this);
		header.setRightBtnOnClicklistener(this);
		header.hideRightButton();

		getWindow().findViewById(R.id.hospital_container).setOnClickListener(this);
		getWindow().findViewById(R.id.depart_container).setOnClickListener(this);
		getWindow().findViewById(R.id.profession_container).setOnClickListener(this);
		getWindow().findViewById(R.id.title_container).setOnClickListener(this);
		getWindow().findViewById(R.id.doctor_container).setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// Titles are loaded up front so the title dialog has items; if the asset cannot be read,
		// titleNames stays null.
		loadDoctorTitles();

		readIntentExtras();
	}

	/**
	 * If the extra is absent, doctorInfo stays null, and submitRegister and the success path both
	 * dereference it.
	 */
	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey(EXTRA_DOCTOR_INFO)) {
				doctorInfo = (DoctorInfo) extras.getSerializable(EXTRA_DOCTOR_INFO);
			}
		}
	}

	/**
	 * Runs on the UI thread; after setting the items it resizes the list to fit them.
	 */
	@UiThread
	protected void showDoctorList(ListView listView, List<DoctorInfo> doctors) {
		listView.setVisibility(View.VISIBLE);
		departAdapter.setItems(doctors);
		departAdapter.notifyDataSetChanged();
		AppUtils.fitListViewHeight(listView);
	}

	@UiThread
	protected void showToast6(String message) {
		showToast(message);
	}

	@UiThread
	protected void showToastRes(int resId) {
		showMessageRes(resId);
	}

	@UiThread
	protected void hideProgress() {
		header.setProcessing(false);
	}

	@UiThread
	protected void showProgress() {
		header.setProcessing(true);
	}

	/**
	 * Unregisters before super.finish() so the receivers stop before teardown; unregistering a
	 * receiver twice throws IllegalArgumentException, hence the null checks and resets.
	 */
	@Override
	public void finish() {
		if (closeReceiver != null) {
			unregisterReceiver(closeReceiver);
			closeReceiver = null;
		}

		if (selectHospitalReceiver != null) {
			unregisterReceiver(selectHospitalReceiver);
			selectHospitalReceiver = null;
		}

		super.finish();
	}

	/**
	 * Registers both receivers on each resume; a failure is printed and swallowed so the resume
	 * still completes.
	 */
	@Override
	protected void onResume() {
		try {
			IntentFilter filter = new IntentFilter("com.mb.action.doctor.register.close");
			registerReceiver(closeReceiver, filter);

			IntentFilter filter2 = new IntentFilter("com.bm.action.doctor.selecthospital");
			registerReceiver(selectHospitalReceiver, filter2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		try {
			if (closeReceiver != null) {
				unregisterReceiver(closeReceiver);
				closeReceiver = null;
			}

			if (selectHospitalReceiver != null) {
				unregisterReceiver(selectHospitalReceiver);
				selectHospitalReceiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Created during construction, so it already exists when onResume first registers it.
	 */
	private BroadcastReceiver selectHospitalReceiver = new SelectHospitalReceiver(this);

	/**
	 * Package-private so SelectHospitalReceiver can write the area, city and hospital fields
	 * directly.
	 */
	String areaId;// 省id

	String cityId;// 市id

	String hospitalId;// 医院id

	String areaName;// 省名称

	String cityName;// 市名称

	protected String hospitalName;

	private String departId;

	private String departName;

	// title
	private String technicalId;

	private String technicalName;

	private String doctorName;

	/**
	 * Only a RESULT_OK result is handled, and super is called only in that case; a null department
	 * name is shown as an empty string.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case REQUEST_CODE_DEPART:
				departName = intent.getStringExtra("depart_name");
				departId = intent.getStringExtra("depart_id");
				departNameView.setText(TextUtils.isEmpty(departName) ? "" : departName);
				break;
			}
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	/**
	 * The hospital screen is started without a result code; the hospital fields are filled only by
	 * selectHospitalReceiver.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.hospital_container:
			launch(SelectAreaActivity_.class);
			break;
		// The department picker needs the hospital id, so it is refused until a hospital has been
		// chosen.
		case R.id.depart_container:
			if (TextUtils.isEmpty(hospitalId)) {
				showToast("请您先选择医院信息");
			} else {
				Bundle args = new Bundle();
				args.putString("hid", hospitalId);
				launchForResult(SelectDepartAcitvity_.class, REQUEST_CODE_DEPART, args);
			}
			break;
		case R.id.title_container:
			showTitleDialog();
			break;
		case R.id.btn_commit:
			if (checkInput()) {
				submitRegister();
			}
			break;
		case R.id.doctor_container:
			showNameDialog();
			break;
		}
	}

	/**
	 * The positive button goes through NameDialogClickListener to onNameConfirmed; cancel uses the
	 * shared dismiss listener.
	 */
	private void showNameDialog() {
		final InputDialog inputDialog = new InputDialog(this);
		inputDialog.setTitle("请输入姓名");
		inputDialog.setIcon(R.drawable.ba_ic_doctor);
		inputDialog.showEditText();
		inputDialog.setPositiveButton(R.string.ok, NameDialogClickListener.create(this, inputDialog));
		inputDialog.setNegativeButton(R.string.cancel, DismissDialogListener.getInstance());
		inputDialog.show();
	}

	/**
	 * Empty input shows a toast and leaves the dialog open; otherwise the name is stored
	 * untrimmed, and checkInput trims it later.
	 */
	void onNameConfirmed(final InputDialog inputDialog, final DialogInterface dialog, final int which) {
		String name = inputDialog.getInputText();
		if (TextUtils.isEmpty(name)) {
			showToast("请正确输入姓名");
			return;
		} else {
			dialog.dismiss();
			doctorName = name;
			doctorNameView.setText(name);
		}
	}

	/**
	 * Static so DismissDialogListener can call it without holding an activity.
	 */
	static void dismissDialog(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

	/**
	 * Reads doctortitle.json from assets, parses the beans and builds titleNames in the same
	 * order; an IOException leaves both fields null.
	 */
	private void loadDoctorTitles() {
		try {
			String json = AppUtils.readString(getAssets().open("doctortitle.json"));
			doctorTitles = new DoctorTitleBeanTypes().parseList(json);
			List<String> names = new ArrayList<String>();
			for (DoctorTitleBean bean : doctorTitles) {
				names.add(bean.name);
			}
			titleNames = names.toArray(new String[] {});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Linear search that returns the value of the first bean whose name matches; with duplicate
	 * names the earlier one wins, and null means no match or no titles loaded.
	 */
	private String findTitleValue(String name) {
		if (doctorTitles != null) {
			for (DoctorTitleBean bean : doctorTitles) {
				if (bean.name.equals(name)) {
					return bean.value;
				}
			}
		}
		return null;
	}

	private void showTitleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择职称");
		builder.setItems(titleNames, TitleSelectListener.create(this));
		builder.setCancelable(true).show();
	}

	/**
	 * which is the clicked item index into titleNames; if no bean matches, technicalId becomes
	 * null and checkInput rejects the form.
	 */
	final void onTitleSelected(final DialogInterface dialog, final int which) {
		String name = titleNames[which];
		titleNameView.setText(name);
		String value = findTitleValue(name);
		technicalName = name;
		technicalId = value;
	}

	/**
	 * Writes the trimmed name back, then checks name, hospital, department and title in that
	 * order; only the first missing field's toast is shown.
	 */
	private boolean checkInput() {
		doctorName = AppUtils.trimOrNull(doctorName);
		boolean passed = true;
		if (AppUtils.isEmptyOrNull(doctorName)) {
			showToast("请您输入姓名");
			passed = false;
		} else if (AppUtils.isEmptyOrNull(hospitalId)) {
			showToast("请选择您所在的医院");
			passed = false;
		} else if (AppUtils.isEmptyOrNull(departId)) {
			showToast("请选择您所在的科室");
			passed = false;
		} else if (AppUtils.isEmptyOrNull(technicalId)) {
			showToast("请您选择职称");
			passed = false;
		}
		return passed;
	}

	/**
	 * Runs on a background thread. Every field below is trimmed, so each must be non-null; the
	 * area and city values come only from the hospital broadcast.
	 */
	@Background
	protected void submitRegister() {
		showProgress();

		List<NameValuePair> fields = new ArrayList<NameValuePair>();

		fields.add(new BasicNameValuePair("m_hprovince", areaName.trim()));// 省名称
		fields.add(new BasicNameValuePair("m_hprovinceid", areaId.trim()));// 省id
		fields.add(new BasicNameValuePair("m_hcity", cityName.trim()));// 市名称
		fields.add(new BasicNameValuePair("m_hcityid", cityId.trim()));// 市id

		fields.add(new BasicNameValuePair("m_hname", hospitalName.trim()));// 医院名称
		fields.add(new BasicNameValuePair("m_dname", departName.trim()));// 部门名称

		fields.add(new BasicNameValuePair("m_doctorname", doctorName.trim()));// 医生姓名
		fields.add(new BasicNameValuePair("m_technicalname", technicalName.trim()));// 医生职称
		fields.add(new BasicNameValuePair("m_technicalnameid", technicalId.trim()));// 医生职称

		// m_dname=部门名称&m_doctorname=医生姓名&
		// m_hcity=市名称&m_hcityid=市id&m_hname=医院名称&m_hprovince=省名称&
		// m_hprovinceid=省id&m_technicalname=职称名称&m_technicalnameid=职称id

		String response = sessionManager.registerAccountWithExtras(doctorInfo.getMobilephone(), doctorInfo.getU_password(), fields);

		// The progress indicator is turned off before the result is handled, whatever the outcome.
		hideProgress();

		handleRegisterResult(response);
	}

	/**
	 * An empty response, or one containing the server-error text, shows the error string resource.
	 * Otherwise success requires code 601 and a non-empty data list; for example, 601 with an
	 * empty list falls through to the failure toast, as does a parse exception.
	 */
	@UiThread
	protected void handleRegisterResult(String response) {
		if (!TextUtils.isEmpty(response) && !response.contains("服务器连接错误，请稍候重试")) {

			try {
				DoctorInfoTypes types = new DoctorInfoTypes();
				UniResult uniResult = types.parseUniResult(response);
				// The server supplies only the id and sex, from the first item; the other fields
				// come from the local form.
				if (uniResult != null && 601 == uniResult.code) {
					List<DoctorInfo> list = uniResult.getData();
					if (!AppUtils.isCollectionEmpty(list)) {
						doctorInfo.setId(list.get(0).getId());
						doctorInfo.setDoctorname(doctorName);
						doctorInfo.setSex(list.get(0).getSex());
						doctorInfo.setHid(hospitalId);
						doctorInfo.setDid(departId);
						doctorInfo.setTechnical(technicalId);
						showSuccessDialog();
						return;
					}
				}
			} catch (Exception e) {
				onRegisterFail("注册失败");
				e.printStackTrace();
				return;
			}
			onRegisterFail("注册失败");
		} else {
			showMessageRes(R.string.ba_doctor_sever_err);
		}

	}

	@UiThread
	protected void onRegisterFail(String errorMsg) {
		showToast6(errorMsg);
	}

	/**
	 * Login info is saved before the dialog appears, so it is stored even if the dialog is never
	 * confirmed.
	 */
	private void showSuccessDialog() {
		saveLoginInfo();
		new AlertDialog.Builder(this).setTitle("提示").setMessage("您已注册成功，请等待审核")
				.setPositiveButton("确定", CloseBroadcastListener.create(this)).show();
	}

	/**
	 * Broadcasts the action that this activity's closeReceiver and SmsVerifyActivity's smsReceiver
	 * are both registered for.
	 */
	void sendCloseBroadcast(final DialogInterface dialog, final int which) {
		sendBroadcast(new Intent("com.mb.action.doctor.register.close"));
	}

	/**
	 * commit() writes synchronously and stores the phone, password and server id under fixed keys.
	 */
	private void saveLoginInfo() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("USERPHONE", doctorInfo.getMobilephone());
		editor.putString("USERPWD", doctorInfo.getU_password());
		editor.putString("U_ID", doctorInfo.getId());
		editor.commit();
	}

	/**
	 * Appends a fixed domain to CommonUtils.timestampSuffix().
	 */
	private String buildEmail() {
		String time = CommonUtils.timestampSuffix();
		return (time + "@app.example");
	}
}
