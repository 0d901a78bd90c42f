/*
 * Cancel button of the delete-contact dialog: it drops the pending row mark before closing the
 * dialog.
 */
package com.bm.ui.chat;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final PatientListAcitivity activity;

    DeleteCancelListener(PatientListAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.pendingIndex = -1;
        dialog.cancel();
    }
}
