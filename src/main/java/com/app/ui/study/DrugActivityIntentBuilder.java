/*
 * Builds intents that open DrugActivity_ from either a Context or a support Fragment;
 * startForResult chooses how to launch.
 */
package com.app.ui.study;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DrugActivityIntentBuilder extends ActivityIntentBuilder<DrugActivityIntentBuilder> {

    private Fragment fragment;

    public DrugActivityIntentBuilder(Context context) {
        super(context, DrugActivity_.class);
    }

    public DrugActivityIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), DrugActivity_.class);
        this.fragment = fragment;
    }

    /**
     * A set fragment launches first, so the fragment receives the result; otherwise an Activity
     * context uses ActivityCompat with the stored options, and any other context falls back to
     * startActivity, which returns no result.
     */
    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent);
        }
    }
}
