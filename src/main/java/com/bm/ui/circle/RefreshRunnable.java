package com.bm.ui.circle;

class RefreshRunnable
  implements Runnable
{
  final DoctorCircleDetailActivityNew_ activity;

  RefreshRunnable(DoctorCircleDetailActivityNew_ paramDoctorCircleDetailActivityNew_)
  {
    this.activity = paramDoctorCircleDetailActivityNew_;
  }

  @Override
  public void run()
  {
    // Runs the inherited hideEmptyView on whatever thread executes this runnable.
    this.activity.callSuperHideEmptyView();
  }
}
