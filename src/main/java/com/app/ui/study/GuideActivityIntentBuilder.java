/*
 * Builds intents that open GuideActivity_ from either a Context or a Fragment, and starts them for
 * a result through whichever starter matches the source.
 */
package com.app.ui.study;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GuideActivityIntentBuilder extends ActivityIntentBuilder<GuideActivityIntentBuilder>
{

    private Fragment fragment;

    public GuideActivityIntentBuilder(Context context)
    {
        super(context, com.app.ui.study.GuideActivity_.class);
    }

    public GuideActivityIntentBuilder(Fragment fragment1)
    {
        super(fragment1.getActivity(), com.app.ui.study.GuideActivity_.class);
        fragment = fragment1;
    }

    public void startForResult(int requestCode)
    {
        // A fragment source is preferred so the result returns to that fragment; otherwise an
        // Activity context uses ActivityCompat with the stored options, and any other Context only
        // starts the activity, so no result is delivered.
        if(fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
        if(context instanceof Activity)
            ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
        else
            context.startActivity(intent);
    }
}
