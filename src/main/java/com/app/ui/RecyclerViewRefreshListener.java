/*
 * Forwards refresh layout callbacks to a RecyclerViewBaseActivity: onRefresh ends a pending reload
 * by clearing the flag and stopping the progress animation, and each state change goes to
 * onLoadStateApplied.
 */
package com.app.ui;

import com.bm.ui.components.RefreshMode;
import com.bm.ui.components.RefreshStateListener;

class RecyclerViewRefreshListener implements RefreshStateListener {
  final RecyclerViewBaseActivity owner;

  RecyclerViewRefreshListener(RecyclerViewBaseActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onRefresh() {
    if (owner.reloadPending) {
      owner.reloadPending = false;
      owner.stopRefreshAnimation();
    }
  }

  @Override
  public void onStateChanged(RefreshMode mode) {
    owner.onLoadStateApplied(mode);
  }
}
