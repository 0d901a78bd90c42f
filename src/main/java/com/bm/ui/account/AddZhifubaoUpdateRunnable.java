/*
 * Runnable that, when run, calls AddZhifubaoActivity_.callSuperShowProgressDialog for the activity
 * given at construction.
 */
package com.bm.ui.account;

class AddZhifubaoUpdateRunnable
        implements Runnable {
    final AddZhifubaoActivity_ activity;

    AddZhifubaoUpdateRunnable(AddZhifubaoActivity_ paramAddZhifubaoActivity_) {
        this.activity = paramAddZhifubaoActivity_;
    }

    public void run() {
        AddZhifubaoActivity_.callSuperShowProgressDialog(this.activity);
    }
}
