/*
 * Collapses the doctor-circle tab panel as soon as the feed is dragged or settling, by setting
 * panelExpanded to false; the idle state leaves the flag unchanged.
 */
package com.app.ui.main;

import android.support.v7.widget.RecyclerView;

class FeedScrollListener extends RecyclerView.OnScrollListener {

  final DoctorCircleFragment fragment;

  FeedScrollListener(DoctorCircleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    switch (newState) {
      case RecyclerView.SCROLL_STATE_DRAGGING:
      case RecyclerView.SCROLL_STATE_SETTLING:
        fragment.panelExpanded.set(false);
        break;
    }
    super.onScrollStateChanged(recyclerView, newState);
  }

}
