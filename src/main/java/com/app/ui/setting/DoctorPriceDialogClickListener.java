/*
 * Positive-button listener for the custom-price dialog. It keeps the InputDialog next to the
 * activity because the DialogInterface given to onClick has no getInput, and onPriceConfirmed
 * needs both to dismiss the dialog and read the typed price.
 */
package com.app.ui.setting;

import android.content.DialogInterface;

import com.bm.ui.components.InputDialog;

final class DoctorPriceDialogClickListener implements DialogInterface.OnClickListener {
  private final DoctorPriceActivity activity;
  private final InputDialog dialog;

  private DoctorPriceDialogClickListener(DoctorPriceActivity activity, InputDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static DialogInterface.OnClickListener forTarget(DoctorPriceActivity activity,
      InputDialog dialog) {
    return new DoctorPriceDialogClickListener(activity, dialog);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.onPriceConfirmed(dialog, dialogInterface, i);
  }
}
