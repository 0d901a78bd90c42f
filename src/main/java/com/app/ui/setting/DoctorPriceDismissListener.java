/*
 * Stateless singleton for the dialog's cancel button; each click only dismisses through the static
 * onDialogDismissed, so one instance serves every dialog.
 */
package com.app.ui.setting;

import android.content.DialogInterface;

final class DoctorPriceDismissListener implements DialogInterface.OnClickListener {
  private static final DoctorPriceDismissListener instance = new DoctorPriceDismissListener();

  private DoctorPriceDismissListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    DoctorPriceActivity.onDialogDismissed(dialogInterface, i);
  }
}
