package com.app.ui.setting;

/**
 * Runnable that calls the activity's refresh when it is run.
 */
class ReserveRefreshTask
    implements Runnable
{

    ReserveRefreshTask(ReserveSetupActivityNew_ activity)
    {
        super();
        this.activity = activity;
    }

    public void run()
    {
        activity.refresh();
    }

    final ReserveSetupActivityNew_ activity;
}
