/*
 * A Runnable holding an activity and an error message. run passes them to
 * ConsultRevenueListActivity_.callSuperShowError.
 */
package com.bm.ui.revenue;

class ShowConsultListErrorTask
  implements Runnable
{
  final ConsultRevenueListActivity_ activity;
  final String message;

  ShowConsultListErrorTask(ConsultRevenueListActivity_ paramConsultRevenueListActivity_, String paramString)
  {
    this.activity = paramConsultRevenueListActivity_;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    ConsultRevenueListActivity_.callSuperShowError(this.activity, this.message);
  }
}
