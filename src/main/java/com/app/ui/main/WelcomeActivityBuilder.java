/*
 * Intent builder for starting WelcomeAcitivity_ from either a Context or a support Fragment, with
 * result delivery chosen by the launch source.
 */
package com.app.ui.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WelcomeActivityBuilder extends ActivityIntentBuilder<WelcomeActivityBuilder> {

    private Fragment fragment;

    public WelcomeActivityBuilder(Context context) {
        super(context, WelcomeAcitivity_.class);
    }

    /**
     * Keeps the fragment so startForResult delivers the result to the fragment rather than to its
     * host activity.
     */
    public WelcomeActivityBuilder(Fragment fragment) {
        super(fragment.getActivity(), WelcomeAcitivity_.class);
        this.fragment = fragment;
    }

    /**
     * Fragment first, then an Activity context using any stored launch options; a plain context
     * cannot receive results, so it just starts the activity and ignores requestCode.
     */
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity)context), intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent);
        }
    }

}
