/*
 * Intent builder that targets MainActivity_ and starts it for a result from a fragment, an
 * activity or another context. It picks the route according to what it was built from.
 */
package com.app.ui.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MainTabActivityIntentBuilder extends ActivityIntentBuilder<MainTabActivityIntentBuilder> {
    private Fragment fragment;

    public MainTabActivityIntentBuilder(Context context) {
        super(context, MainActivity_.class);
    }

    public MainTabActivityIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), MainActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Starting through the fragment returns the result to that fragment, and an activity start
        // carries the last options. A plain context cannot receive results, so the request code is
        // dropped.
        if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode);
        } else if (this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
        } else {
            this.context.startActivity(this.intent);
        }
    }
}
