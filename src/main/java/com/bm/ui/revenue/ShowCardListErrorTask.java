/*
 * A Runnable holding an activity and a message. When run, it passes both to
 * CardRevenueListActivity_.callSuperShowError.
 */
package com.bm.ui.revenue;

class ShowCardListErrorTask
  implements Runnable
{
  final CardRevenueListActivity_ activity;
  final String message;

  ShowCardListErrorTask(CardRevenueListActivity_ paramCardRevenueListActivity_, String paramString)
  {
    this.activity = paramCardRevenueListActivity_;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    CardRevenueListActivity_.callSuperShowError(this.activity, this.message);
  }
}
