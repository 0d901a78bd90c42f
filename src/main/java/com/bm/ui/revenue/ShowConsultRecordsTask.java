/*
 * A Runnable that stores an activity, a record list and a boolean. When run, it passes all three
 * in that order to ConsultRevenueListActivity_.callSuperShowRecords, with the boolean as its third
 * argument.
 */
package com.bm.ui.revenue;

import com.bm.data.entity.ConsultRevenueRecord;

import java.util.List;

class ShowConsultRecordsTask
  implements Runnable
{
  final ConsultRevenueListActivity_ activity;
  final List<ConsultRevenueRecord> records;
  final boolean refresh;

  ShowConsultRecordsTask(ConsultRevenueListActivity_ paramConsultRevenueListActivity_, List<ConsultRevenueRecord> paramList, boolean paramBoolean)
  {
    this.activity = paramConsultRevenueListActivity_;
    this.records = paramList;
    this.refresh = paramBoolean;
  }

  @Override
  public void run()
  {
    ConsultRevenueListActivity_.callSuperShowRecords(this.activity, this.records, this.refresh);
  }
}
