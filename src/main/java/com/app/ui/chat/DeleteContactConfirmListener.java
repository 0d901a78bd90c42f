/*
 * Confirm-button listener for deleting a contact from a PatientListFragment. It dismisses the
 * dialog, unboxes the group and child positions, takes the ContactInfo at those positions from the
 * fragment's adapter, and runs a DeleteContactTask with it through AsyncTaskExecutor.
 */
package com.app.ui.chat;

import android.content.DialogInterface;

import com.bm.data.entity.ContactInfo;
import com.bm.util.AsyncTaskExecutor;

class DeleteContactConfirmListener implements DialogInterface.OnClickListener {

    final PatientListFragment activity;
    final Object groupPosition;
    final Object childPosition;

    DeleteContactConfirmListener(PatientListFragment activity, Object groupPosition, Object childPosition) {
        this.activity = activity;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The positions arrive as Object and must be Integers; any other type throws
        // ClassCastException here.
        int intGroupPosition = (Integer) groupPosition;
        int intChildPosition = (Integer) childPosition;
        ContactInfo contact = (ContactInfo) activity.adapter.getChild(intGroupPosition, intChildPosition);
        AsyncTaskExecutor
                .executeTask(new DeleteContactTask(activity, intGroupPosition, intChildPosition), contact);
    }
}
