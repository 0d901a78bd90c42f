/*
 * Passes each click to the held activity's onButtonClick, so the activity decides what the clicked
 * view does.
 */
package com.app.ui.setting;

class SetupVisitTimesFirstClickListener implements android.view.View.OnClickListener {
  final SetupVisitTimesActivity_ activity;

  SetupVisitTimesFirstClickListener(SetupVisitTimesActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onButtonClick(view);
  }
}
