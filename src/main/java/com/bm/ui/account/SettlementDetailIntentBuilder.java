/*
 * Builds an intent for the settlement detail activity and starts it from either a Context or a
 * support fragment. startForResult picks the caller, so a result reaches the fragment when one was
 * given, or the activity when the context is one.
 */
package com.bm.ui.account;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SettlementDetailIntentBuilder extends ActivityIntentBuilder<SettlementDetailIntentBuilder> {

	private Fragment fragment;

	public SettlementDetailIntentBuilder(Context context) {
		super(context, SettlementDetailActivity_.class);
	}

	/**
	 * The fragment should be attached, since its host activity is used as the builder's context.
	 */
	public SettlementDetailIntentBuilder(Fragment fragment) {
		super(fragment.getActivity(), SettlementDetailActivity_.class);
		this.fragment = fragment;
	}

	@Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			// Sends the result to the fragment's own onActivityResult.
			fragment.startActivityForResult(intent, requestCode);
		} else {
			if (context instanceof Activity) {
				ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
			} else {
				// A non-activity context cannot receive a result, so requestCode is dropped and
				// the activity is simply started.
				context.startActivity(intent);
			}
		}
	}

}
