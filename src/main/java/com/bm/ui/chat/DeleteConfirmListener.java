/*
 * Confirm button of the delete-contact dialog that also runs the removal as its own AsyncTask.
 * onClick records the contact, doInBackground calls the server, and onPostExecute updates the
 * local store, the list and listeners on the event bus. pendingIndex is set for the duration of
 * the request and reset to -1 afterwards, whatever the result. An AsyncTask runs only once, so
 * each instance serves a single click.
 */
package com.bm.ui.chat;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.events.ContactChangedEvent;
import com.bm.util.AppUtils;

import de.greenrobot.event.EventBus;

/**
 * Ends the friendship with the contact at the pending index on the server; on codes 601 and 202
 * the contact and its recent-contact entry are removed locally and the row goes.
 */
class DeleteConfirmListener extends AsyncTask<Object, Object, UniResult> implements DialogInterface.OnClickListener {
    final PatientListAcitivity activity;
    final int position;
    private ContactInfo contact;

    DeleteConfirmListener(PatientListAcitivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.pendingIndex = position;
        // The contact is read on the UI thread before execute, so doInBackground never has to
        // touch the adapter.
        contact = (ContactInfo) activity.adapter.getItem(position);
        execute();
    }

    @Override
    protected UniResult doInBackground(Object... params) {
        return activity.sessionManager.removeSubscription(activity.getApp().getCurrentUserId(),
                contact.getUsername(), activity.getApp().getUserPhone(), contact.getVoipAccount());
    }

    @Override
    protected void onPostExecute(UniResult result) {
        // A null result or any other code falls through to the failure toast, and local data stays
        // as it was.
        if (result != null && (601 == result.code || 202 == result.code)) {
            activity.dataManager.deleteContactByUsername(contact.getUsername());
            activity.dataManager.deleteRecentContact(contact.getUsername());
            // The row is searched for again instead of reusing position, because the list may have
            // been reloaded or paged while the request ran; if the contact is no longer there, no
            // row is removed.
            int index = indexOfContact();
            if (index >= 0) {
                activity.adapter.removeItem(index);
            }
            activity.adapter.notifyDataSetChanged();
            AppUtils.showToast(activity, "删除成功");
            EventBus.getDefault().post(new ContactChangedEvent());
        } else {
            AppUtils.showToast(activity, "删除失败");
        }
        activity.pendingIndex = -1;
    }

    private int indexOfContact() {
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            ContactInfo item = (ContactInfo) activity.adapter.getItem(i);
            // The same object matches first; otherwise a non-null item with an equal username
            // matches, and TextUtils.equals counts two null usernames as equal.
            if (item == contact || (item != null && TextUtils.equals(item.getUsername(), contact.getUsername()))) {
                return i;
            }
        }
        return -1;
    }
}
