/*
 * Builds intents targeting RegFourActivity_ from either a Context or a support Fragment.
 */
package com.app.ui.register;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegFourActivityIntentBuilder extends ActivityIntentBuilder<RegFourActivityIntentBuilder> {

	private android.support.v4.app.Fragment fragment;

	public RegFourActivityIntentBuilder(Context context) {
		super(context, RegFourActivity_.class);
	}

	public RegFourActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), RegFourActivity_.class);
		this.fragment = fragment;
	}

	/**
	 * A fragment, when given, starts the activity so the result returns to it; an Activity context
	 * goes through ActivityCompat with lastOptions; any other context starts it plainly and the
	 * request code is dropped.
	 */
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
}
