/*
 * Stateless singleton binding action: it casts the view and the Boolean and calls
 * setTextVisibility, which hides the text when the value is true.
 */
package com.app.ui.setting;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class DoctorPriceVisibilityAction implements Rx.Action {
  private static final DoctorPriceVisibilityAction instance = new DoctorPriceVisibilityAction();

  private DoctorPriceVisibilityAction() {
  }

  public static Rx.Action getInstance() {
    return instance;
  }

  @Override
  public void call(Object obj, Object obj0) {
    DoctorPriceActivity.setTextVisibility((TextView) obj, (Boolean) obj0);
  }
}
