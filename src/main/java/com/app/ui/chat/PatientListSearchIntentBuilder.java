/*
 * Builds the intent that opens PatientListSearchActivity_ and starts it from a Context or a
 * support Fragment.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PatientListSearchIntentBuilder extends
        ActivityIntentBuilder<PatientListSearchIntentBuilder> {
    /**
     * Set only by the Fragment constructor. When it is set, startForResult sends the result to the
     * fragment instead of its activity.
     */
    private Fragment fragment_;

    public PatientListSearchIntentBuilder(Context context) {
        super(context, PatientListSearchActivity_.class);
    }

    public PatientListSearchIntentBuilder(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PatientListSearchActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Fragment first, so that the result reaches the fragment's onActivityResult.
        if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            if (context instanceof Activity) {
                // An Activity context starts for a result and uses lastOptions as the launch
                // options.
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A non-Activity context cannot receive a result, so the screen is started
                // normally and requestCode is ignored.
                context.startActivity(intent);
            }
        }
    }
    
}
