/*
 * Click listener that forwards every click to the held SpecialDiagnosisRevenueActivity_'s
 * handleClick, which chooses the action from the view's id.
 */
package com.bm.ui.revenue;

import android.view.View;

class SpecialDiagnosisClickListener
    implements android.view.View.OnClickListener
{

    SpecialDiagnosisClickListener(SpecialDiagnosisRevenueActivity_ specialdiagnosisrevenueactivity_)
    {
        activity = specialdiagnosisrevenueactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.handleClick(view);
    }

    final SpecialDiagnosisRevenueActivity_ activity;
}
