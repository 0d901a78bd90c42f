package com.bm.ui.revenue;

/**
 * Runnable that calls reloadData on the held list activity.
 */
class VipCommissionReloadRunnable
    implements Runnable
{

    VipCommissionReloadRunnable(VipCommissionListActivity_ vipcommissionlistactivity_)
    {
        activity = vipcommissionlistactivity_;
    }

    @Override
    public void run()
    {
        activity.reloadData();
    }

    final VipCommissionListActivity_ activity;
}
