/*
 * Runnable that holds a string and, when run, passes it to superShowToast7 on the given
 * RegTwoActivity_.
 */
package com.app.ui.register;

class RegTwoTextRunnable implements Runnable {
  private final RegTwoActivity_ activity;
  private final String text;

  RegTwoTextRunnable(RegTwoActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void run() {
    activity.superShowToast7(text);
  }
}
