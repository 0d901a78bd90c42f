/*
 * Runnable that, when run, calls superOnSendFinished on the given RetrieveActivity_.
 */
package com.app.ui.register;

class RetrieveEnableRunnable implements Runnable {
  private final RetrieveActivity_ activity;

  RetrieveEnableRunnable(RetrieveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superOnSendFinished();
  }
}
