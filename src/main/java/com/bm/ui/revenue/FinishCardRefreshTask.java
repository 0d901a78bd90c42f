/*
 * A Runnable that passes its stored activity to CardRevenueListActivity_.callSuperFinishRefresh
 * when it runs.
 */
package com.bm.ui.revenue;

class FinishCardRefreshTask
  implements Runnable
{
  final CardRevenueListActivity_ activity;

  FinishCardRefreshTask(CardRevenueListActivity_ paramCardRevenueListActivity_)
  {
    this.activity = paramCardRevenueListActivity_;
  }

  @Override
  public void run()
  {
    CardRevenueListActivity_.callSuperFinishRefresh(this.activity);
  }
}
