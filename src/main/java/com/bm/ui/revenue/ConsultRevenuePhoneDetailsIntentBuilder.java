/*
 * Builds an intent for ConsultRevenuePhoneDetailsActivtiy_ from either a Context or a Fragment,
 * and starts that screen so that a result can come back.
 */
package com.bm.ui.revenue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ConsultRevenuePhoneDetailsIntentBuilder extends ActivityIntentBuilder<ConsultRevenuePhoneDetailsIntentBuilder> {

    private Fragment fragment;

    public ConsultRevenuePhoneDetailsIntentBuilder(Context context) {
        super(context, ConsultRevenuePhoneDetailsActivtiy_.class);
    }

    public ConsultRevenuePhoneDetailsIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), ConsultRevenuePhoneDetailsActivtiy_.class);
        this.fragment = fragment;
    }

    @Override
	public void startForResult(int requestCode) {
		// A fragment is tried first so that the result reaches the fragment's onActivityResult. An
		// Activity context is used next, along with lastOptions. A plain Context cannot receive
		// results, so it just starts the intent and the requestCode is dropped.
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			if (context instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent);
			}
		}
    }


}
