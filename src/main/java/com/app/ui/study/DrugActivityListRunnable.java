package com.app.ui.study;

import android.widget.ListView;

import java.util.List;

/**
 * Holds the list view and items until run, then hands both to DrugActivity_.superShowDrugs.
 */
class DrugActivityListRunnable implements Runnable {
    final DrugActivity_ activity;
    final ListView listView;
    final List items;

    DrugActivityListRunnable(DrugActivity_ activity, ListView listView, List items) {
        this.activity = activity;
        this.listView = listView;
        this.items = items;
    }

    @Override
    public void run() {
        activity.superShowDrugs(listView, items);
    }
}
