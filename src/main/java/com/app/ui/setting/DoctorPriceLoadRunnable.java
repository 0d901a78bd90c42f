/*
 * When executed, runs the held activity's setUpViews and does nothing else.
 */
package com.app.ui.setting;

class DoctorPriceLoadRunnable implements java.lang.Runnable {
  final DoctorPriceActivity_ activity;

  DoctorPriceLoadRunnable(DoctorPriceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.setUpViews();
  }
}
