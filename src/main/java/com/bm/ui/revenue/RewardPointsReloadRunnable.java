/*
 * Runnable that calls RewardPointsActivity_.invokeSuperInitJoinPoints on the activity it was built
 * with when run.
 */
package com.bm.ui.revenue;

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
        RewardPointsActivity_.invokeSuperInitJoinPoints(activity);
    }

    final RewardPointsActivity_ activity;
}
