package com.app.ui.setting;

/**
 * Runnable that runs the activity's base showEmptyView when it is run.
 */
class ReserveShowTask
    implements Runnable
{

    ReserveShowTask(ReserveSetupActivityNew_ activity)
    {
        super();
        this.activity = activity;
    }

    public void run()
    {
        ReserveSetupActivityNew_.callSuperShowEmptyView(activity);
    }

    final ReserveSetupActivityNew_ activity;
}
