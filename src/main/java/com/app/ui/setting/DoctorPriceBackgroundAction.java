/*
 * Stateless singleton binding action: it casts the bound view and the Boolean value and passes
 * them to setBackgroundByFlag, yellow for true and green otherwise.
 */
package com.app.ui.setting;

import android.view.View;

import com.ogaclejapan.rx.binding.Rx;

final class DoctorPriceBackgroundAction implements Rx.Action {
  private static final DoctorPriceBackgroundAction instance = new DoctorPriceBackgroundAction();

  private DoctorPriceBackgroundAction() {
  }

  public static Rx.Action getInstance() {
    return instance;
  }

  @Override
  public void call(Object obj, Object obj0) {
    DoctorPriceActivity.setBackgroundByFlag((View) obj, (Boolean) obj0);
  }
}
