/*
 * Builds the launch intent for CheckDetailActivity_ from either a Context or a support Fragment,
 * and starts it. startForResult picks the launcher in order: the fragment when one was given, else
 * the context as an Activity with the stored options. Any other context gets a plain
 * startActivity, which returns no result.
 */
package com.bm.ui.check;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CheckDetailActivityIntentBuilder extends ActivityIntentBuilder<CheckDetailActivityIntentBuilder> {

	private android.support.v4.app.Fragment fragment;

	public CheckDetailActivityIntentBuilder(Context context) {
		super(context, CheckDetailActivity_.class);
	}

	public CheckDetailActivityIntentBuilder(android.support.v4.app.Fragment supportFragment) {
		super(supportFragment.getActivity(), CheckDetailActivity_.class);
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
