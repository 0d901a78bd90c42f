/*
 * Forwards each view click to the held activity's handleClick, which chooses the action from the
 * view id.
 */
package com.app.ui.setting;

class DoctorPriceFirstClickListener implements android.view.View.OnClickListener {
  final DoctorPriceActivity_ activity;

  DoctorPriceFirstClickListener(DoctorPriceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.handleClick(view);
  }
}
