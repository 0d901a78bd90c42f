package com.bm.ui.circle;

class ReloadRunnable
  implements Runnable
{
  final DoctorCircleDetailActivityNew_ activity;

  ReloadRunnable(DoctorCircleDetailActivityNew_ paramDoctorCircleDetailActivityNew_)
  {
    this.activity = paramDoctorCircleDetailActivityNew_;
  }

  @Override
  public void run()
  {
    // Runs the inherited showEmptyView on whatever thread executes this runnable.
    this.activity.callSuperShowEmptyView();
  }
}
