package com.bm.ui.revenue;

/**
 * Runnable that calls refreshData on the held list activity.
 */
class VipCommissionRefreshRunnable
    implements Runnable
{

    VipCommissionRefreshRunnable(VipCommissionListActivity_ vipcommissionlistactivity_)
    {
        activity = vipcommissionlistactivity_;
    }

    @Override
    public void run()
    {
        activity.refreshData();
    }

    final VipCommissionListActivity_ activity;
}
