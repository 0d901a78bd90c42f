package com.app.ui.setting;

/**
 * Passes each click on to handleClick of the held activity, where the view id selects what
 * happens.
 */
class DoctorPriceSecondClickListener implements android.view.View.OnClickListener {
  final DoctorPriceActivity_ activity;

  DoctorPriceSecondClickListener(DoctorPriceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.handleClick(view);
  }
}
