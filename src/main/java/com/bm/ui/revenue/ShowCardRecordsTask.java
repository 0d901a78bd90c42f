/*
 * A Runnable that keeps an activity and a record list, then passes both unchanged to
 * CardRevenueListActivity_.callSuperShowRecords when run. The list may be null.
 */
package com.bm.ui.revenue;

import com.bm.data.entity.CardRevenueRecord;

import java.util.List;

class ShowCardRecordsTask
  implements Runnable
{
  final CardRevenueListActivity_ activity;
  final List<CardRevenueRecord> records;

  ShowCardRecordsTask(CardRevenueListActivity_ paramCardRevenueListActivity_, List<CardRevenueRecord> paramList)
  {
    this.activity = paramCardRevenueListActivity_;
    this.records = paramList;
  }

  @Override
  public void run()
  {
    CardRevenueListActivity_.callSuperShowRecords(this.activity, this.records);
  }
}
