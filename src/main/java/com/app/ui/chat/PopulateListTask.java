package com.app.ui.chat;

import android.widget.ListView;

import java.util.List;

/**
 * Hands the search result to the superclass updateList when run on the UI thread.
 */
class PopulateListTask<T> implements Runnable {
    final PatientListSearchActivity_ activity;
    final ListView listView;
    final List<T> list;

    PopulateListTask(PatientListSearchActivity_ context, ListView listView, List<T> list) {
        super();
        this.activity = context;
        this.listView = listView;
        this.list = list;
    }

    @Override
    public void run() {
        PatientListSearchActivity_.callSuperUpdateList(activity, listView, list);
    }
}
