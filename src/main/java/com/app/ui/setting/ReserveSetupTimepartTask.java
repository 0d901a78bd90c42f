package com.app.ui.setting;

import com.bm.data.entity.DoctorTimepart;

/**
 * Holds a time part and deletes it through the activity when run.
 */
class ReserveSetupTimepartTask
    implements Runnable
{

    ReserveSetupTimepartTask(ReserveSetupActivity_ activity, DoctorTimepart timepart)
    {
        super();
        this.activity = activity;
        this.timepart = timepart;
    }

    public void run()
    {
        activity.deleteTimepart(timepart);
    }

    final ReserveSetupActivity_ activity;
    final DoctorTimepart timepart;
}
