/*
 * Runnable that, when run, calls superResetSendState on the given RetrieveActivity_.
 */
package com.app.ui.register;

class RetrieveDisableRunnable implements Runnable {
  private final RetrieveActivity_ activity;

  RetrieveDisableRunnable(RetrieveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superResetSendState();
  }
}
