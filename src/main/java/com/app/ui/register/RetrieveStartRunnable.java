/*
 * Runnable that, when run, calls superEnableButtons on the given RetrieveActivity_.
 */
package com.app.ui.register;

class RetrieveStartRunnable implements Runnable {
  private final RetrieveActivity_ activity;

  RetrieveStartRunnable(RetrieveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superEnableButtons();
  }
}
