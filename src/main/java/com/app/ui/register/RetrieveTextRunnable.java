/*
 * Runnable that holds a string and, when run, passes it to superShowMessage on the given
 * RetrieveActivity_.
 */
package com.app.ui.register;

class RetrieveTextRunnable implements Runnable {
  private final RetrieveActivity_ activity;
  private final String text;

  RetrieveTextRunnable(RetrieveActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void run() {
    activity.superShowMessage(text);
  }
}
