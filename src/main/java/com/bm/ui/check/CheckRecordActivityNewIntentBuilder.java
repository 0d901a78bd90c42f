/*
 * Builds the launch intent for CheckRecordActivityNew_ from a Context or a support Fragment, and
 * can set the patient uid and child birthday extras. startForResult launches through the fragment
 * when one was given, else through the context as an Activity with the stored options. Any other
 * context gets a plain start that returns no result.
 */
package com.bm.ui.check;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CheckRecordActivityNewIntentBuilder extends ActivityIntentBuilder<CheckRecordActivityNewIntentBuilder> {

	private android.support.v4.app.Fragment fragment;

	public CheckRecordActivityNewIntentBuilder(Context context) {
		super(context, CheckRecordActivityNew_.class);
	}

	public CheckRecordActivityNewIntentBuilder(android.support.v4.app.Fragment supportFragment) {
		super(supportFragment.getActivity(), CheckRecordActivityNew_.class);
		fragment = supportFragment;
	}

	@Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			if (context instanceof Activity) {
				ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent);
			}
		}
	}

	/**
	 * The "patient_uid" and "child_birthday" keys are the same ones PrenatalCheckActivity.start
	 * writes, so both routes fill the same extras; each setter returns the builder for chaining.
	 */
	public CheckRecordActivityNewIntentBuilder patientUid(String value) {
		return super.extra("patient_uid", value);
	}

	public CheckRecordActivityNewIntentBuilder childBirthday(String value) {
		return super.extra("child_birthday", value);
	}

}
