package com.app.ui.setting;

/**
 * Runnable that calls the activity's show when it is run.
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
        activity.show();
    }

    final ReserveSetupActivityNew_ activity;
}
