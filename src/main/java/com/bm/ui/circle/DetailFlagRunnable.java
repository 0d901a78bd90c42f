/*
 * Runnable that holds an activity and a boolean and, when run, passes both unchanged to the
 * activity's static updateFlag hook.
 */
package com.bm.ui.circle;

class DetailFlagRunnable
  implements Runnable
{
  final boolean flag;
  final DoctorCircleDetailActivity_ activity;

  DetailFlagRunnable(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, boolean paramBoolean)
  {
    this.activity = paramDoctorCircleDetailActivity_;
    this.flag = paramBoolean;
  }

  @Override
  public void run()
  {
    DoctorCircleDetailActivity_.updateFlag(this.activity, this.flag);
  }
}
