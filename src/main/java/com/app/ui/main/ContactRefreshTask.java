/*
 * Runnable that carries a fragment and a contact list, and on run passes both through
 * ContactFragment.access$3600 to the superclass showContacts on whatever thread runs it.
 */
package com.app.ui.main;

import java.util.List;

class ContactRefreshTask implements Runnable {
    final ContactFragment fragment;
    final List contacts;

    ContactRefreshTask(ContactFragment fragment, List contacts) {
        this.fragment = fragment;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        ContactFragment.access$3600(fragment, contacts);
    }
}
