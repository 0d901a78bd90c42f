/*
 * Runnable that holds an activity, a raw List and an append flag and, when run, passes them to the
 * activity's static updateList hook without copying the list.
 */
package com.bm.ui.circle;

import java.util.List;

class ListUpdateRunnable
  implements Runnable
{
  final boolean append;
  final List items;
  final DoctorCircleDetailActivity_ activity;

  ListUpdateRunnable(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, List paramList, boolean paramBoolean)
  {
    this.activity = paramDoctorCircleDetailActivity_;
    this.items = paramList;
    this.append = paramBoolean;
  }

  @Override
  public void run()
  {
    DoctorCircleDetailActivity_.updateList(this.activity, this.items, this.append);
  }
}
