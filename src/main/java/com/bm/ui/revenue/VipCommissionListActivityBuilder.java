/*
 * Builds the launch intent for VipCommissionListActivity_ with the AndroidAnnotations intent
 * builder, and starts it from either a context or a fragment.
 */
package com.bm.ui.revenue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class VipCommissionListActivityBuilder extends ActivityIntentBuilder<VipCommissionListActivityBuilder>
{

    public VipCommissionListActivityBuilder(Context context)
    {
        super(context, VipCommissionListActivity_.class);
    }

    public VipCommissionListActivityBuilder(Fragment fragment)
    {
        // The fragment's host activity serves as the context, and the fragment is kept so that a
        // result goes back to it.
        super(fragment.getActivity(), VipCommissionListActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int i)
    {
        // A stored fragment receives the result. Otherwise only an Activity context can wait for
        // one, and any other context starts the screen with the request code dropped.
        if(fragment != null)
            fragment.startActivityForResult(intent, i);
        else
        if(context instanceof Activity)
            ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
        else
            context.startActivity(intent);
    }

    private Fragment fragment;
}
