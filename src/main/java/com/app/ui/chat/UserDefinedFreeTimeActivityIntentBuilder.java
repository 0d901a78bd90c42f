/*
 * Builds UserDefinedFreeTimeActivity_ intents from a Context or a support Fragment, through the
 * AndroidAnnotations ActivityIntentBuilder.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class UserDefinedFreeTimeActivityIntentBuilder extends
		ActivityIntentBuilder<UserDefinedFreeTimeActivityIntentBuilder> {

	private Fragment fragment;

	public UserDefinedFreeTimeActivityIntentBuilder(Context context) {
		super(context, UserDefinedFreeTimeActivity_.class);
	}

	public UserDefinedFreeTimeActivityIntentBuilder(Fragment fragment) {
		super(fragment.getActivity(), UserDefinedFreeTimeActivity_.class);
		this.fragment = fragment;
	}

	/**
	 * A fragment receives the result itself. An Activity context starts for result with the saved
	 * lastOptions, and any other Context just starts the activity, with requestCode ignored.
	 */
	@Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			if (context instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) context,
						intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent);
			}
		}
	}

}
