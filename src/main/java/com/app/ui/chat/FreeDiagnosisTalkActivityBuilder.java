/*
 * Intent builder for FreeDiagnosisTalkActivity_ that can start it from a Context or from a
 * Fragment; when built from a Fragment, the result goes back to that fragment.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FreeDiagnosisTalkActivityBuilder extends ActivityIntentBuilder<FreeDiagnosisTalkActivityBuilder> {

    private Fragment fragment_;

    public FreeDiagnosisTalkActivityBuilder(Context context) {
        super(context, FreeDiagnosisTalkActivity_.class);
    }

    public FreeDiagnosisTalkActivityBuilder(Fragment fragment) {
        super(fragment.getActivity(), FreeDiagnosisTalkActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Launch order: a stored fragment comes first so its onActivityResult receives the result;
        // an Activity context goes through ActivityCompat with the stored options; any other
        // Context can only start the activity, so the request code is dropped.
        if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent);
        }
    }

}
