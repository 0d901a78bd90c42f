/*
 * Runnable that holds a long and, when run, passes it to superShowCountdown on the given
 * RetrieveActivity_.
 */
package com.app.ui.register;

class RetrieveLongRunnable implements Runnable {
  private final RetrieveActivity_ activity;
  private final long time;

  RetrieveLongRunnable(RetrieveActivity_ activity, long time) {
    this.activity = activity;
    this.time = time;
  }

  @Override
  public void run() {
    activity.superShowCountdown(time);
  }
}
