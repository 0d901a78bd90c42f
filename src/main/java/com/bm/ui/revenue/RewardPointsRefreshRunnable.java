/*
 * Runnable that calls RewardPointsActivity_.invokeSuperShowLoading on the activity it was built
 * with when run.
 */
package com.bm.ui.revenue;

class RewardPointsRefreshRunnable
    implements Runnable
{

    RewardPointsRefreshRunnable(RewardPointsActivity_ rewardpointsactivity_)
    {
        activity = rewardpointsactivity_;
    }

    @Override
    public void run()
    {
        RewardPointsActivity_.invokeSuperShowLoading(activity);
    }

    final RewardPointsActivity_ activity;
}
