package com.bm.ui.revenue;

/**
 * Runnable that shows the held list activity's empty view.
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
        VipCommissionListActivity_.invokeSuperShowEmptyView(activity);
    }

    final VipCommissionListActivity_ activity;
}
