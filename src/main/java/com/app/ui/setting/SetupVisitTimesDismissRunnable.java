package com.app.ui.setting;

/**
 * Each run runs the base hideEmptyView of the held activity and nothing else.
 */
class SetupVisitTimesDismissRunnable implements java.lang.Runnable {
  final SetupVisitTimesActivity_ activity;

  SetupVisitTimesDismissRunnable(SetupVisitTimesActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    SetupVisitTimesActivity_.callSuperHideEmptyView(activity);
  }
}
