package com.app.ui.setting;

/**
 * Each run runs the base onSend of the held activity and does nothing else.
 */
class SetupVisitTimesRefreshRunnable implements java.lang.Runnable {
  final SetupVisitTimesActivity_ activity;

  SetupVisitTimesRefreshRunnable(SetupVisitTimesActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    SetupVisitTimesActivity_.callSuperOnSend(activity);
  }
}
