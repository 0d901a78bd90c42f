/*
 * Builds the launch intent for CheckDetailActivityNew_ from a Context or a support Fragment, and
 * can attach the item to show. startForResult launches through the fragment when one was given,
 * else through the context as an Activity with the stored options, else by a plain start that
 * returns no result.
 */
package com.bm.ui.check;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.bm.presentation.model.ICheckItemModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CheckDetailActivityNewIntentBuilder extends ActivityIntentBuilder<CheckDetailActivityNewIntentBuilder> {

	private android.support.v4.app.Fragment fragment;

	public CheckDetailActivityNewIntentBuilder(Context context) {
		super(context, CheckDetailActivityNew_.class);
	}

	public CheckDetailActivityNewIntentBuilder(android.support.v4.app.Fragment supportFragment) {
		super(supportFragment.getActivity(), CheckDetailActivityNew_.class);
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
	 * Puts the item in the intent under the "check_item" key and returns this builder, so the call
	 * can be chained before the start call.
	 */
	public CheckDetailActivityNewIntentBuilder checkItem(ICheckItemModel value) {
		return super.extra("check_item", value);
	}

}
