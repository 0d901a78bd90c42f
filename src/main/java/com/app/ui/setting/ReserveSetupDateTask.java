/*
 * Runnable that keeps an activity, a text and a DoctorTimepart, and when run passes all three to
 * ReserveSetupActivity_.callSuperAddTimepartToView.
 */
package com.app.ui.setting;

import com.bm.data.entity.DoctorTimepart;

class ReserveSetupDateTask
    implements Runnable
{

    ReserveSetupDateTask(ReserveSetupActivity_ activity, String text, DoctorTimepart doctortimepart)
    {
        super();
        this.activity = activity;
        this.text = text;
        this.doctortimepart = doctortimepart;
    }

    public void run()
    {
        ReserveSetupActivity_.callSuperAddTimepartToView(activity, text, doctortimepart);
    }

    final ReserveSetupActivity_ activity;
    final String text;
    final DoctorTimepart doctortimepart;
}
