/*
 * Builds the launch intent for FirstCheckActivity_ from a Context or a support Fragment, and
 * starts it. startForResult launches through the fragment when one was given, else through the
 * context as an Activity with the stored options. Any other context gets a plain start that
 * returns no result.
 */
package com.bm.ui.check;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FirstVisitActivityIntentBuilder extends ActivityIntentBuilder<FirstVisitActivityIntentBuilder> {

	private android.support.v4.app.Fragment fragment;

	public FirstVisitActivityIntentBuilder(Context context) {
		super(context, FirstCheckActivity_.class);
	}

	public FirstVisitActivityIntentBuilder(android.support.v4.app.Fragment supportFragment) {
		super(supportFragment.getActivity(), FirstCheckActivity_.class);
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

}
