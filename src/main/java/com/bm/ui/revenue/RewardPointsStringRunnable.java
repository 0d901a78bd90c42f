/*
 * Runnable that keeps an activity and a message, and passes both to
 * RewardPointsActivity_.invokeSuperShowError when run.
 */
package com.bm.ui.revenue;

class RewardPointsStringRunnable
    implements Runnable
{

    RewardPointsStringRunnable(RewardPointsActivity_ rewardpointsactivity_, String s)
    {
        activity = rewardpointsactivity_;
        message = s;
    }

    @Override
    public void run()
    {
        RewardPointsActivity_.invokeSuperShowError(activity, message);
    }

    final RewardPointsActivity_ activity;
    final String message;
}
