/*
 * Dialog click listener, built with a PatientListFragment, that cancels the dialog on any button
 * press and does nothing else.
 */
package com.app.ui.chat;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    
    final PatientListFragment activity;
    
    CancelDialogListener(PatientListFragment activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
