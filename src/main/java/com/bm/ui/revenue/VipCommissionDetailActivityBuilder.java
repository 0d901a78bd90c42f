/*
 * Builds the launch intent for VipCommissionDetailActivity_ and can attach the commission record.
 * The screen can be started from a context or a fragment.
 */
package com.bm.ui.revenue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.bm.presentation.model.IVipCommissionModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class VipCommissionDetailActivityBuilder extends ActivityIntentBuilder<VipCommissionDetailActivityBuilder>
{

    public VipCommissionDetailActivityBuilder(Context context)
    {
        super(context, VipCommissionDetailActivity_.class);
    }

    public VipCommissionDetailActivityBuilder(Fragment fragment)
    {
        // The fragment's host activity serves as the context, and the fragment is kept so that a
        // result goes back to it.
        super(fragment.getActivity(), VipCommissionDetailActivity_.class);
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

    public VipCommissionDetailActivityBuilder entity(IVipCommissionModel ivipcommissionmodel)
    {
        // Stores the record under the "ENTITY" key that the activity reads. Unlike
        // VipCommissionDetailActivity.start, this method makes no null check.
        return super.extra("ENTITY", ivipcommissionmodel);
    }

    private Fragment fragment;
}
