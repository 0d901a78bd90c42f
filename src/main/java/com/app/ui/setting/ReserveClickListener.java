/*
 * Click listener that hands every clicked view to onButtonClick of the ReserveSetupActivityNew_
 * instance it was constructed with.
 */
package com.app.ui.setting;

import android.view.View;

class ReserveClickListener
    implements android.view.View.OnClickListener
{

    ReserveClickListener(ReserveSetupActivityNew_ activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.onButtonClick(view);
    }

    final ReserveSetupActivityNew_ activity;
}
