/*
 * Runnable that holds an activity, a raw List and an append flag and, when run, hands all three to
 * the static showDetailList hook. It keeps the list reference it was given and makes no copy.
 */
package com.bm.ui.circle;

import java.util.List;

class DetailListRunnable
  implements Runnable
{
  final boolean append;
  final List items;
  final DoctorCircleDetailActivity_ activity;

  DetailListRunnable(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, List paramList, boolean paramBoolean)
  {
    this.activity = paramDoctorCircleDetailActivity_;
    this.items = paramList;
    this.append = paramBoolean;
  }

  @Override
  public void run()
  {
    DoctorCircleDetailActivity_.showDetailList(this.activity, this.items, this.append);
  }
}
