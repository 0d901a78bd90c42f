/*
 * Sends a click on whatever view it is attached to on to the activity's onBackClick.
 */
package com.bm.ui.check;

import android.view.View;

class CheckDetailNewClickListener implements View.OnClickListener {

  final CheckDetailActivityNew_ activity;

  CheckDetailNewClickListener(CheckDetailActivityNew_ activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
