package com.bm.ui.revenue;

/**
 * Runnable that calls reloadData on the held activity when run.
 */
class RewardPointsReloadRunnable
    implements Runnable
{

    RewardPointsReloadRunnable(RewardPointsActivity_ rewardpointsactivity_)
    {
        activity = rewardpointsactivity_;
    }

    @Override
    public void run()
    {
        activity.reloadData();
    }

    final RewardPointsActivity_ activity;
}
