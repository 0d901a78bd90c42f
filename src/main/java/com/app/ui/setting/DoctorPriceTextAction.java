/*
 * Binding action that casts the view to TextView and the value to String for showCustomPrice; it
 * holds the activity because that is an instance method.
 */
package com.app.ui.setting;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class DoctorPriceTextAction implements Rx.Action {
  private final DoctorPriceActivity activity;

  private DoctorPriceTextAction(DoctorPriceActivity activity) {
    this.activity = activity;
  }

  public static Rx.Action forTarget(DoctorPriceActivity activity) {
    return new DoctorPriceTextAction(activity);
  }

  @Override
  public void call(Object obj, Object obj0) {
    activity.showCustomPrice((TextView) obj, (String) obj0);
  }
}
