/*
 * Runnable that, when run, calls the activity's static refreshAll hook with the activity it holds.
 */
package com.bm.ui.circle;

class DetailRefreshRunnable
  implements Runnable
{
  final DoctorCircleDetailActivity_ activity;

  DetailRefreshRunnable(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_)
  {
    this.activity = paramDoctorCircleDetailActivity_;
  }

  @Override
  public void run()
  {
    DoctorCircleDetailActivity_.refreshAll(this.activity);
  }
}
