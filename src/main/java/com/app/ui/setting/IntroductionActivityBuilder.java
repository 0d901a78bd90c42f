/*
 * Intent builder for the introduction screen, started either from a context or from a support
 * fragment.
 */
package com.app.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class IntroductionActivityBuilder extends ActivityIntentBuilder<IntroductionActivityBuilder> {

    private Fragment fragment;

    public IntroductionActivityBuilder(Context context) {
        super(context, IntroductionActivity_.class);
    }

    public IntroductionActivityBuilder(Fragment supportFragment) {
        super(supportFragment.getActivity(), IntroductionActivity_.class);
        fragment = supportFragment;
    }

    /**
     * The fragment is preferred so the result returns to it; otherwise an activity context starts
     * for result with any options set, and a plain context can only start the screen, so the
     * request code is dropped.
     */
    @Override
    public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else if (context instanceof Activity) {
			ActivityCompat.startActivityForResult(
					(Activity) context, intent, requestCode, lastOptions);
		} else {
			context.startActivity(intent);
		}
    }
}
