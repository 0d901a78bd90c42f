/*
 * Runnable that holds an activity and an int position and, when run, passes both to the activity's
 * static selectIndex hook.
 */
package com.bm.ui.circle;

class DetailIndexRunnable
  implements Runnable
{
  final int position;
  final DoctorCircleDetailActivity_ activity;

  DetailIndexRunnable(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, int paramInt)
  {
    this.activity = paramDoctorCircleDetailActivity_;
    this.position = paramInt;
  }

  @Override
  public void run()
  {
    DoctorCircleDetailActivity_.selectIndex(this.activity, this.position);
  }
}
