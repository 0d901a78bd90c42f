/*
 * Builds the launch intent for SpecialDiagnosisRevenueActivity_ and can attach the consultation
 * amount. The screen can be started from a context or a fragment.
 */
package com.bm.ui.revenue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SpecialDiagnosisRevenueActivityBuilder extends ActivityIntentBuilder<SpecialDiagnosisRevenueActivityBuilder>
{

    public SpecialDiagnosisRevenueActivityBuilder(Context context)
    {
        super(context, SpecialDiagnosisRevenueActivity_.class);
    }

    public SpecialDiagnosisRevenueActivityBuilder(Fragment fragment)
    {
        // The fragment's host activity serves as the context, and the fragment is kept so that a
        // result goes back to it.
        super(fragment.getActivity(), SpecialDiagnosisRevenueActivity_.class);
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

    public SpecialDiagnosisRevenueActivityBuilder consultMoney(String s)
    {
        return super.extra("consult_money", s);
    }

    private Fragment fragment;
}
