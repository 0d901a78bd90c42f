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
    private int count;

    LoadContactsTask(PatientListAcitivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.loading = true;
        count = Math.max(activity.adapter.getCount(), 20);
    }

    @Override
    protected List<ContactInfo> doInBackground(Void... params) {
        try {
            activity.sessionManager.syncPatientContacts();
            activity.sessionManager.syncFriendContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity.dataManager.listFriends(0, count);
    }

    @Override
    protected void onPostExecute(List<ContactInfo> contacts) {
        activity.loading = false;
        activity.contacts = contacts;
        new RefreshTask(activity).run();
    }
}
