/*
 * Runnable that holds a boolean and, when run, passes it to superShowProgress on the given
 * SelectAreaActivity_.
 */
package com.app.ui.register;

class SelectAreaBoolRunnable implements Runnable {
  private final SelectAreaActivity_ activity;
  private final boolean flag;

  SelectAreaBoolRunnable(SelectAreaActivity_ activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  @Override
  public void run() {
    activity.superShowProgress(flag);
  }
}
