/*
 * Replaces the two child lists of the owning PatientListFragment's adapter, messages at index 0
 * and extraMessages at index 1, then notifies the adapter once after both are set.
 */
package com.app.ui.chat;

import java.util.List;

class ListUpdateRunnable implements Runnable {
    final List extraMessages;
    final List messages;
    final PatientListFragment owner;

    ListUpdateRunnable(PatientListFragment patientListFragment, List list, List list2) {
        this.owner = patientListFragment;
        this.messages = list;
        this.extraMessages = list2;
    }

    public void run() {
        this.owner.adapter.setChildren(this.messages, 0);
        this.owner.adapter.setChildren(this.extraMessages, 1);
        this.owner.adapter.notifyDataSetChanged();
    }
}
