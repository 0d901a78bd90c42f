/*
 * Runnable that, when run, calls superStartCountdown on the given RetrieveActivity_.
 */
package com.app.ui.register;

class RetrieveStopRunnable implements Runnable {
  private final RetrieveActivity_ activity;

  RetrieveStopRunnable(RetrieveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superStartCountdown();
  }
}
