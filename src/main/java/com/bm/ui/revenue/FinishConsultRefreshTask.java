/*
 * A Runnable that, when run, hands its stored activity to
 * ConsultRevenueListActivity_.callSuperFinishRefresh.
 */
package com.bm.ui.revenue;

class FinishConsultRefreshTask
  implements Runnable
{
  final ConsultRevenueListActivity_ activity;

  FinishConsultRefreshTask(ConsultRevenueListActivity_ paramConsultRevenueListActivity_)
  {
    this.activity = paramConsultRevenueListActivity_;
  }

  @Override
  public void run()
  {
    ConsultRevenueListActivity_.callSuperFinishRefresh(this.activity);
  }
}
