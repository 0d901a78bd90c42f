/*
 * Creates and launches the intent for ReserveSetupActivity_ from either a Context or a support
 * Fragment.
 */
package com.app.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ReserveSetupActivityIntentBuilder extends ActivityIntentBuilder<ReserveSetupActivityIntentBuilder> {

    private android.support.v4.app.Fragment fragment;

    public ReserveSetupActivityIntentBuilder(Context context) {
        super(context, ReserveSetupActivity_.class);
    }

    /**
     * The fragment must be attached here, because its host activity becomes the builder's context.
     */
    public ReserveSetupActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ReserveSetupActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A fragment launch delivers the result to that fragment. An Activity context gets it
        // through ActivityCompat with the stored options. Any other context just starts the
        // activity, so no result comes back.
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
