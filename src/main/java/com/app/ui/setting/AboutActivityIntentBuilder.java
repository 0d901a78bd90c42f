/*
 * Builds the intent that opens AboutActivity_ and starts it, either from a Context or on behalf of
 * a support Fragment. The constructor used decides where startForResult sends the request: to the
 * fragment when one was given, otherwise to the context, which gets a result back only when it is
 * an Activity.
 */
package com.app.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AboutActivityIntentBuilder extends ActivityIntentBuilder<AboutActivityIntentBuilder> {

    private android.support.v4.app.Fragment fragment;

    public AboutActivityIntentBuilder(Context context) {
        super(context, AboutActivity_.class);
    }

    public AboutActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AboutActivity_.class);
        this.fragment = fragment;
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
