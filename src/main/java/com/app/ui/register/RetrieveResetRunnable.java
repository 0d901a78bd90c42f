/*
 * Runnable that, when run, calls superDisableButtons on the given RetrieveActivity_.
 */
package com.app.ui.register;

class RetrieveResetRunnable implements Runnable {
  private final RetrieveActivity_ activity;

  RetrieveResetRunnable(RetrieveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superDisableButtons();
  }
}
