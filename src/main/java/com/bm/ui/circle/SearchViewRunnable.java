/*
 * Runnable that holds the search activity, a view and a visibility value and, when run, applies
 * them through the activity's static setViewVisibility hook.
 */
package com.bm.ui.circle;

import android.view.View;

class SearchViewRunnable
  implements Runnable
{
  final int visibility;
  final View view;
  final SearchDoctorActivity_ activity;

  SearchViewRunnable(SearchDoctorActivity_ paramSearchDoctorActivity_, View paramView, int paramInt)
  {
    this.activity = paramSearchDoctorActivity_;
    this.view = paramView;
    this.visibility = paramInt;
  }

  @Override
  public void run()
  {
    SearchDoctorActivity_.setViewVisibility(this.activity, this.view, this.visibility);
  }
}
