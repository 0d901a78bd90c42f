/*
 * Intent builder for the protocol screen, started either from a context or from a support
 * fragment.
 */
package com.app.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ProtocolActivityBuilder extends ActivityIntentBuilder<ProtocolActivityBuilder> {

    private Fragment fragment;

    public ProtocolActivityBuilder(Context context) {
        super(context, ProtocolActivity_.class);
    }

    public ProtocolActivityBuilder(Fragment supportFragment) {
        super(supportFragment.getActivity(), ProtocolActivity_.class);
        fragment = supportFragment;
    }

    /**
     * The fragment goes first so the result returns to it; otherwise an activity context starts
     * for result with any options set, and a plain context can only start the screen, so the
     * request code is lost.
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
