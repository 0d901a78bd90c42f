/*
 * Runnable that, when run, calls AddZhifubaoActivity_.callSuperHideProgressDialog for the activity
 * given at construction.
 */
package com.bm.ui.account;

class AddZhifubaoLoadRunnable
        implements Runnable {
    final AddZhifubaoActivity_ activity;

    AddZhifubaoLoadRunnable(AddZhifubaoActivity_ paramAddZhifubaoActivity_) {
        this.activity = paramAddZhifubaoActivity_;
    }

    public void run() {
        AddZhifubaoActivity_.callSuperHideProgressDialog(this.activity);
    }
}
