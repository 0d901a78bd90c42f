/*
 * Builds and launches intents for RegFirstActivity_ from either a Context or a support Fragment.
 * The fragment constructor takes its context from the fragment's activity and keeps the fragment
 * so that results go back to it. startForResult picks how to launch: through the fragment if there
 * is one, else through an Activity context with the stored options, else as a plain start.
 */
package com.app.ui.register;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegFirstIntentBuilder
    extends ActivityIntentBuilder<RegFirstIntentBuilder>
{

    private android.support.v4.app.Fragment fragment;

    public RegFirstIntentBuilder(Context context) {
        super(context, RegFirstActivity_.class);
    }

    public RegFirstIntentBuilder(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RegFirstActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity cannot receive results, so the request code is
                // dropped here.
                context.startActivity(intent);
            }
        }
    }

}
