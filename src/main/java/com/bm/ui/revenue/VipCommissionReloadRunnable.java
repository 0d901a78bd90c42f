package com.bm.ui.revenue;

/**
 * Runnable that hides the held list activity's empty view.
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
        VipCommissionListActivity_.invokeSuperHideEmptyView(activity);
    }

    final VipCommissionListActivity_ activity;
}
