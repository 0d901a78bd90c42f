/*
 * Holds a ReserveSetupActivityNew_ instance and hands each clicked view to its onButtonClick, the
 * same path ReserveClickListener takes.
 */
package com.app.ui.setting;

import android.view.View;

class ReserveClickListenerAlt
    implements android.view.View.OnClickListener
{

    ReserveClickListenerAlt(ReserveSetupActivityNew_ activity)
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
