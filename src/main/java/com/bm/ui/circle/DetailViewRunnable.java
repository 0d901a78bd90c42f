/*
 * Runnable that holds an activity, a view and a visibility value and, when run, passes all three
 * to the activity's static setViewVisibility hook.
 */
package com.bm.ui.circle;

import android.view.View;

class DetailViewRunnable
  implements Runnable
{
  final int visibility;
  final View view;
  final DoctorCircleDetailActivity_ activity;

  DetailViewRunnable(DoctorCircleDetailActivity_ paramDoctorCircleDetailActivity_, View paramView, int paramInt)
  {
    this.activity = paramDoctorCircleDetailActivity_;
    this.view = paramView;
    this.visibility = paramInt;
  }

  @Override
  public void run()
  {
    DoctorCircleDetailActivity_.setViewVisibility(this.activity, this.view, this.visibility);
  }
}
