/*
 * Dialog button listener that cancels the dialog it was clicked in, which takes the dialog's
 * cancel path rather than a plain dismiss.
 */
package com.app.ui.chat;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

  final NewPatientsAcitivity activity;

  DialogCancelListener(NewPatientsAcitivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.cancel();
  }
}
