package com.app.ui.setting;

/**
 * Each run runs the base onRetry of the held activity and does nothing else.
 */
class SetupVisitTimesLoadRunnable implements java.lang.Runnable {
  final SetupVisitTimesActivity_ activity;

  SetupVisitTimesLoadRunnable(SetupVisitTimesActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    SetupVisitTimesActivity_.callSuperOnRetry(activity);
  }
}
