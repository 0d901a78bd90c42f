/*
 * A Runnable storing an activity and a count string. When run, it passes both to
 * ConsultRevenueActivity_.callSuperShowConsultCount.
 */
package com.bm.ui.revenue;

class ShowConsultCountTask
  implements Runnable
{
  final ConsultRevenueActivity_ activity;
  final String countText;

  ShowConsultCountTask(ConsultRevenueActivity_ paramConsultRevenueActivity_, String paramString)
  {
    this.activity = paramConsultRevenueActivity_;
    this.countText = paramString;
  }

  @Override
  public void run()
  {
    ConsultRevenueActivity_.callSuperShowConsultCount(this.activity, this.countText);
  }
}
