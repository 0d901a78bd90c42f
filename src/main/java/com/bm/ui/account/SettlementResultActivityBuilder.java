/*
 * Builds an intent for SettlementResultActivity_ from a Context or a Fragment, optionally carrying
 * the success flag, and starts it.
 */
package com.bm.ui.account;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SettlementResultActivityBuilder
        extends
		ActivityIntentBuilder<SettlementResultActivityBuilder> {

	private Fragment fragment;

	public SettlementResultActivityBuilder(Context context) {
		super(context, SettlementResultActivity_.class);
	}

	public SettlementResultActivityBuilder(Fragment fragment) {
		super(fragment.getActivity(), SettlementResultActivity_.class);
		this.fragment = fragment;
	}

	/**
	 * Prefers the fragment, then an Activity context through ActivityCompat with the stored
	 * options; any other context starts with plain startActivity and ignores requestCode.
	 */
	@Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else if (context instanceof Activity) {
			ActivityCompat.startActivityForResult((Activity) context, intent,
					requestCode, lastOptions);
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * Stores the flag under "is succeed", the key SettlementResultActivity_.readExtras copies into
	 * succeeded.
	 */
	public SettlementResultActivityBuilder succeed(boolean succeeded_) {
		return super.extra("is succeed", succeeded_);
	}
}
