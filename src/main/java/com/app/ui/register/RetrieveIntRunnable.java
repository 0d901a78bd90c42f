/*
 * Runnable that holds an int and, when run, passes it to superShowMessageResOnUi on the given
 * RetrieveActivity_.
 */
package com.app.ui.register;

class RetrieveIntRunnable implements Runnable {
  private final RetrieveActivity_ activity;
  private final int position;

  RetrieveIntRunnable(RetrieveActivity_ activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void run() {
    activity.superShowMessageResOnUi(position);
  }
}
