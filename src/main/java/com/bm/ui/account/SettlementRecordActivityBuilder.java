/*
 * Builds an intent for SettlementRecordActivity_ from a Context or a Fragment and starts it.
 */
package com.bm.ui.account;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SettlementRecordActivityBuilder
		extends
		ActivityIntentBuilder<SettlementRecordActivityBuilder> {

	private Fragment fragment;

	public SettlementRecordActivityBuilder(Context context) {
		super(context, SettlementRecordActivity_.class);
	}

	/**
	 * Uses the fragment's host activity as the context and keeps the fragment so startForResult
	 * can start from it.
	 */
	public SettlementRecordActivityBuilder(Fragment fragment) {
		super(fragment.getActivity(), SettlementRecordActivity_.class);
		this.fragment = fragment;
	}

	/**
	 * Starts from the fragment when one was given so it receives the result, else through
	 * ActivityCompat with the stored options when the context is an Activity; any other context
	 * can only startActivity, so requestCode is dropped.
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

}
