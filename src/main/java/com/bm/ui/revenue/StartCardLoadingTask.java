/*
 * A Runnable that, when run, passes its stored activity to
 * CardRevenueListActivity_.callSuperStartLoading.
 */
package com.bm.ui.revenue;

class StartCardLoadingTask
  implements Runnable
{
  final CardRevenueListActivity_ activity;

  StartCardLoadingTask(CardRevenueListActivity_ paramCardRevenueListActivity_)
  {
    this.activity = paramCardRevenueListActivity_;
  }

  @Override
  public void run()
  {
    CardRevenueListActivity_.callSuperStartLoading(this.activity);
  }
}
