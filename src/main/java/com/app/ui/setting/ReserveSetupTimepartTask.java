package com.app.ui.setting;

import com.bm.data.entity.DoctorTimepart;

/**
 * Holds a time part and removes it from the activity's view when run.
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
        ReserveSetupActivity_.callSuperRemoveTimepartFromView(activity, timepart);
    }

    final ReserveSetupActivity_ activity;
    final DoctorTimepart timepart;
}
