/*
 * Runnable that holds an int and, when run, passes it to superShowMessageResOnUi on the given
 * SelectAreaActivity_.
 */
package com.app.ui.register;

class SelectAreaIntRunnable implements Runnable {
  private final SelectAreaActivity_ activity;
  private final int position;

  SelectAreaIntRunnable(SelectAreaActivity_ activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void run() {
    activity.superShowMessageResOnUi(position);
  }
}
