/*
 * Handles a pick from the start-time picker: the clicked view's tag is a Holder whose value
 * becomes the shown start time and whose key becomes startTime.
 */
package com.app.ui.setting;

import android.view.View;

import com.bm.callback.Holder;

class AppointmentPickerClickListener implements View.OnClickListener {
  final AppointmentPublishActivity activity;

  AppointmentPickerClickListener(AppointmentPublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Holder<String, Long> holder = (Holder<String, Long>) view.getTag();
    activity.startTimeText.setText(holder.getValue());
    activity.startTime = holder.getKey();
  }
}
