/*
 * Dialog button listener that dismisses the dialog, removes the item at the stored position from
 * the activity and then reloads its data.
 */
package com.app.ui.chat;

import android.content.DialogInterface;

class ResyncConfirmListener implements DialogInterface.OnClickListener {

  final NewPatientsAcitivity activity;
  final int position;

  ResyncConfirmListener(NewPatientsAcitivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
    this.activity.deleteItem(this.position);
    this.activity.reloadData();
  }
}
