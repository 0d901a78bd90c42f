/*
 * Intent builder for FreeTrialTimeSetupActivity_ that can be made from a Context or from a
 * Fragment; the Fragment form also keeps the fragment so results return to it.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FreeTrialTimeSetupActivityBuilder extends ActivityIntentBuilder<FreeTrialTimeSetupActivityBuilder> {

    private Fragment fragment_;

    public FreeTrialTimeSetupActivityBuilder(Context context) {
        super(context, FreeTrialTimeSetupActivity_.class);
    }

    public FreeTrialTimeSetupActivityBuilder(Fragment fragment) {
        super(fragment.getActivity(), FreeTrialTimeSetupActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The fragment path is tried first, then an Activity context with the stored options; a
        // non-Activity Context has no way to return a result, so it just starts the activity and
        // ignores requestCode.
        if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent);
        }
    }

}
