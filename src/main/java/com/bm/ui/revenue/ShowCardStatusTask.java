/*
 * A Runnable holding an activity and a CardStatus. run passes both to
 * CardRevenueActivity_.callSuperShowCardStatus.
 */
package com.bm.ui.revenue;

import com.bm.data.entity.CardStatus;

class ShowCardStatusTask
  implements Runnable
{
  final CardRevenueActivity_ activity;
  final CardStatus status;

  ShowCardStatusTask(CardRevenueActivity_ paramCardRevenueActivity_, CardStatus paramCardStatus)
  {
    this.activity = paramCardRevenueActivity_;
    this.status = paramCardStatus;
  }

  @Override
  public void run()
  {
    CardRevenueActivity_.callSuperShowCardStatus(this.activity, this.status);
  }
}
