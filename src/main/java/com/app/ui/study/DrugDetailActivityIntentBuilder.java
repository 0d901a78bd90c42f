/*
 * Builds an intent for DrugDetailActivity_ from a context or a fragment and starts it for a
 * result.
 */
package com.app.ui.study;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DrugDetailActivityIntentBuilder extends ActivityIntentBuilder<DrugDetailActivityIntentBuilder> {

	private Fragment fragment;

	public DrugDetailActivityIntentBuilder(Context context) {
		super(context, DrugDetailActivity_.class);
	}

	/**
	 * The fragment must already be attached, since its activity supplies the context.
	 */
	public DrugDetailActivityIntentBuilder(Fragment fragment) {
		super(fragment.getActivity(), DrugDetailActivity_.class);
		this.fragment = fragment;
	}

	/**
	 * A fragment receives the result itself; an activity receives it with the stored options; any
	 * other context just starts the screen and gets no result.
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
