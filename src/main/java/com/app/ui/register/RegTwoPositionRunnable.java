/*
 * Runnable that holds an int and, when run, passes it to superShowToastRes on the given
 * RegTwoActivity_.
 */
package com.app.ui.register;

class RegTwoPositionRunnable implements Runnable {
  private final RegTwoActivity_ activity;
  private final int position;

  RegTwoPositionRunnable(RegTwoActivity_ activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void run() {
    activity.superShowToastRes(position);
  }
}
