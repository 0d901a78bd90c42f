package com.app.ui.setting;

/**
 * Each run runs the base showEmptyView of the held activity and nothing else.
 */
class SetupVisitTimesUpdateRunnable implements java.lang.Runnable {
  final SetupVisitTimesActivity_ activity;

  SetupVisitTimesUpdateRunnable(SetupVisitTimesActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    SetupVisitTimesActivity_.callSuperShowEmptyView(activity);
  }
}
