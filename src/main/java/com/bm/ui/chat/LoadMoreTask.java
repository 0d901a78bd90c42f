/*
 * Runnable that adds a page of contacts, read elsewhere, to the end of the adapter and redraws the
 * list; because it touches the adapter and views, it has to run on the UI thread.
 */
package com.bm.ui.chat;

import com.bm.data.entity.ContactInfo;

import java.util.List;

/**
 * Appends the next page of contacts and ends the pull-to-refresh state.
 */
class LoadMoreTask implements Runnable {
    final PatientListAcitivity activity;
    final List<ContactInfo> contacts;

    LoadMoreTask(PatientListAcitivity activity, List<ContactInfo> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        activity.adapter.addItems(contacts);
        activity.adapter.notifyDataSetChanged();
        activity.pullToRefreshList.onRefreshComplete();
    }
}
