/*
 * Runnable that tells the activity's pull-to-refresh list that refreshing has finished.
 */
package com.app.ui.chat;

class RefreshCompleteRunnable implements Runnable {

  final NewPatientsAcitivity activity;

  RefreshCompleteRunnable(NewPatientsAcitivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.pullToRefreshList.onRefreshComplete();
  }
}
