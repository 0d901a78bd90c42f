/*
 * Builds intents that open GuideActivityNew_ from either a Context or a Fragment, and starts them
 * for a result through the starter that fits the source.
 */
package com.app.ui.study;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GuideActivityNewIntentBuilder extends ActivityIntentBuilder<GuideActivityNewIntentBuilder>
{
    private Fragment fragment;

    public GuideActivityNewIntentBuilder(Context context)
    {
        super(context, GuideActivityNew_.class);
    }

    public GuideActivityNewIntentBuilder(Fragment fragment1)
    {
        super(fragment1.getActivity(), GuideActivityNew_.class);
        fragment = fragment1;
    }

    public void startForResult(int requestCode)
    {
        // A fragment source gets the result; otherwise an Activity context uses ActivityCompat
        // with the stored options, and any other Context only starts the activity, with no result
        // delivered.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent);
        }
    }
}
