/*
 * Builds the intent that opens PatientDetailActivity_ and starts it for a result from a fragment,
 * an activity or a plain context.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PatientDetailIntentBuilder extends ActivityIntentBuilder<PatientDetailIntentBuilder>
{
    public PatientDetailIntentBuilder(Context context)
    {
        super(context, com.app.ui.chat.PatientDetailActivity_.class);
    }

    public PatientDetailIntentBuilder(Fragment fragment)
    {
        super(fragment.getActivity(), com.app.ui.chat.PatientDetailActivity_.class);
        this.fragment = fragment;
    }

    public void startForResult(int i)
    {
        // A fragment, if one was given, takes priority so the result goes back to it; an Activity
        // context passes lastOptions through ActivityCompat; any other context cannot receive a
        // result, so the request code is dropped.
        if(fragment != null)
        {
            fragment.startActivityForResult(intent, i);
        } else
        if((context instanceof Activity))
        {
            ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
        } else
        {
            context.startActivity(intent);
        }
    }

    private Fragment fragment;
}
