/*
 * Builds an intent for DescriptionActivity_ from a Context or a Fragment and starts it for a
 * result. The fragment is used first, then an Activity context. A plain Context falls back to
 * startActivity, which drops the requestCode.
 */
package com.bm.ui.revenue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DescriptionIntentBuilder extends ActivityIntentBuilder<DescriptionIntentBuilder> {

    private Fragment fragment;

    public DescriptionIntentBuilder(Context context) {
        super(context, DescriptionActivity_.class);
    }

    public DescriptionIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), DescriptionActivity_.class);
        this.fragment = fragment;
    }

    @Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			if (context instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent);
			}
		}
    }

    public DescriptionIntentBuilder withText(String text) {
        // "text" must match DescriptionActivity's private EXTRA_TEXT key, or the activity's
        // injected text field stays empty.
        return super.extra("text", text);
    }

}
