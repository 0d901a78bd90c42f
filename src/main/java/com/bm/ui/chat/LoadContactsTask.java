package com.bm.ui.chat;

import android.os.AsyncTask;

import com.bm.data.entity.ContactInfo;

import java.util.List;

/**
 * Syncs the patients and friends from the server, then reloads as many rows as are shown (at
 * least 20) from the local store.
 */
class LoadContactsTask extends AsyncTask<Void, Object, List<ContactInfo>> {
    final PatientListAcitivity activity;

    LoadContactsTask(PatientListAcitivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.loading = true;
    }

    @Override
    protected List<ContactInfo> doInBackground(Void... params) {
        try {
            activity.sessionManager.syncPatientContacts();
            activity.sessionManager.syncFriendContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counted after the sync, so a page loaded meanwhile stays in the list.
        return activity.dataManager.listFriends(0, Math.max(activity.adapter.getCount(), 20));
    }

    @Override
    protected void onPostExecute(List<ContactInfo> contacts) {
        activity.loading = false;
        activity.contacts = contacts;
        new RefreshTask(activity).run();
    }
}
