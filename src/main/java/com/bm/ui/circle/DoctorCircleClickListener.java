/*
 * Click listener that forwards every click, with the clicked view, to the new detail activity's
 * onBackClick.
 */
package com.bm.ui.circle;

import android.view.View;

class DoctorCircleClickListener
  implements View.OnClickListener
{
  final DoctorCircleDetailActivityNew_ activity;

  DoctorCircleClickListener(DoctorCircleDetailActivityNew_ paramDoctorCircleDetailActivityNew_)
  {
    this.activity = paramDoctorCircleDetailActivityNew_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onBackClick(paramView);
  }
}
