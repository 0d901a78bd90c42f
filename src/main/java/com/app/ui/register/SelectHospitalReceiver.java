/*
 * Copies the area, city and hospital ids and names from the broadcast extras into
 * DoctorRegisterActivity's fields. A missing extra leaves its field null, which checkInput catches
 * for the hospital id and submitRegister's trim calls rely on for the rest.
 */
package com.app.ui.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class SelectHospitalReceiver extends BroadcastReceiver {

	final DoctorRegisterActivity activity;

	SelectHospitalReceiver(DoctorRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.areaId = intent.getStringExtra("area_id");
		activity.areaName = intent.getStringExtra("area_name");
		activity.cityId = intent.getStringExtra("city_id");
		activity.cityName = intent.getStringExtra("city_name");
		activity.hospitalName = intent.getStringExtra("hospital_name");
		activity.hospitalId = intent.getStringExtra("hospital_id");
		// A null or empty hospital name is shown as an empty string.
		activity.hospitalNameView.setText(TextUtils.isEmpty(activity.hospitalName) ? "" : activity.hospitalName);
	}
}
