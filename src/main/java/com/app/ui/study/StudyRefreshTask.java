package com.app.ui.study;

import java.util.List;

/**
 * Runnable that passes the list it was built with to the owning fragment's base showItems,
 * replacing its rows, when run.
 */
class StudyRefreshTask implements Runnable {
    final ConferenceFirstFragment owner;
    final List items;

    StudyRefreshTask(ConferenceFirstFragment fragment, List items) {
        owner = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        owner.superShowItems(items, false);
    }
}
