/*
 * Background task that calls RewardPointsActivity_.invokeSuperGetCount2 on the held activity
 * through the AndroidAnnotations BackgroundExecutor.
 */
package com.bm.ui.revenue;

import org.androidannotations.api.BackgroundExecutor;

class RewardPointsBackgroundTask extends BackgroundExecutor.Task
{

    RewardPointsBackgroundTask(RewardPointsActivity_ rewardpointsactivity_, String s, int i, String s1)
    {
        // The id, delay and serial key go to BackgroundExecutor.Task, which uses them to schedule
        // and group the task.
        super(s, i, s1);
        activity = rewardpointsactivity_;
    }

    @Override
    public void execute()
    {
        try
        {
            RewardPointsActivity_.invokeSuperGetCount2(activity);
            return;
        }
        catch (Throwable e)
        {
            // Any failure goes to the default uncaught-exception handler, so it is not lost on the
            // executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    final RewardPointsActivity_ activity;
}
