/*
 * Builds the intent that opens the city picker and starts it from a plain context or from a
 * support fragment.
 */
package com.app.ui.register;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SelectCityIntentBuilder extends ActivityIntentBuilder<SelectCityIntentBuilder> {

    private android.support.v4.app.Fragment fragment;

    public SelectCityIntentBuilder(Context context) {
        super(context, SelectCityAcitvity_.class);
    }

    public SelectCityIntentBuilder(android.support.v4.app.Fragment supportFragment) {
        // The fragment's activity becomes the context, so the fragment has to be attached when
        // this builder is created.
        super(supportFragment.getActivity(), SelectCityAcitvity_.class);
        fragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The fragment path sends the result back to the fragment; otherwise an Activity context
        // starts for a result with the stored options, and any other context only starts the
        // screen, so the request code goes unused.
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
