/*
 * Builds the launch intent for MyAccountActivity_ and starts it from either a support Fragment or
 * a Context. startForResult picks the starting component so that a result reaches the caller
 * whenever one can be delivered.
 */
package com.bm.ui.docinfo;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyAccountIntentBuilder extends ActivityIntentBuilder<MyAccountIntentBuilder> {

    /**
     * Set only by the Fragment constructor. When non-null it takes precedence in startForResult.
     */
    private Fragment fragment_;

    public MyAccountIntentBuilder(Context context) {
        super(context, MyAccountActivity_.class);
    }

    public MyAccountIntentBuilder(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), MyAccountActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The fragment goes first so the result comes back to its own onActivityResult. A context
        // that is not an Activity cannot receive results, so requestCode is dropped and the
        // activity is simply started.
        if (fragment_!= null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent);
        }
    }

}
