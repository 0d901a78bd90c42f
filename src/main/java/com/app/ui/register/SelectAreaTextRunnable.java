/*
 * Runnable that holds a string and, when run, passes it to superShowError on the given
 * SelectAreaActivity_.
 */
package com.app.ui.register;

class SelectAreaTextRunnable implements Runnable {
  private final SelectAreaActivity_ activity;
  private final String text;

  SelectAreaTextRunnable(SelectAreaActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void run() {
    activity.superShowError(text);
  }
}
