package com.app.ui.setting;

/**
 * Runnable that runs the activity's base hideEmptyView when it is run.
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
        ReserveSetupActivityNew_.callSuperHideEmptyView(activity);
    }

    final ReserveSetupActivityNew_ activity;
}
