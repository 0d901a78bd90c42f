package com.app.ui.setting;

/**
 * Each run calls the base refresh, which ends the header's processing state.
 */
class DoctorPriceRefreshRunnable implements java.lang.Runnable {
  final DoctorPriceActivity_ activity;

  DoctorPriceRefreshRunnable(DoctorPriceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superRefresh();
  }
}
