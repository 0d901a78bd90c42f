/*
 * Runnable that keeps an activity and a string and, when run, passes both to
 * AddZhifubaoActivity_.callSuperHandleSubmitResult.
 */
package com.bm.ui.account;

class AddZhifubaoToastRunnable
        implements Runnable {
    final AddZhifubaoActivity_ activity;
    final String message;

    AddZhifubaoToastRunnable(AddZhifubaoActivity_ paramAddZhifubaoActivity_, String paramString) {
        this.activity = paramAddZhifubaoActivity_;
        this.message = paramString;
    }

    public void run() {
        AddZhifubaoActivity_.callSuperHandleSubmitResult(this.activity, this.message);
    }
}
