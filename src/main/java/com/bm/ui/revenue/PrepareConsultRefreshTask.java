/*
 * A Runnable that, when run, passes its stored activity to
 * ConsultRevenueListActivity_.callSuperPrepareRefresh.
 */
package com.bm.ui.revenue;

class PrepareConsultRefreshTask
  implements Runnable
{
  final ConsultRevenueListActivity_ activity;

  PrepareConsultRefreshTask(ConsultRevenueListActivity_ paramConsultRevenueListActivity_)
  {
    this.activity = paramConsultRevenueListActivity_;
  }

  @Override
  public void run()
  {
    ConsultRevenueListActivity_.callSuperPrepareRefresh(this.activity);
  }
}
