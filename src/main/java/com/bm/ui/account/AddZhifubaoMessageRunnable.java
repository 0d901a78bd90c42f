/*
 * Runnable that keeps an activity and a message and, when run, passes both to
 * AddZhifubaoActivity_.callSuperShowToast3.
 */
package com.bm.ui.account;

class AddZhifubaoMessageRunnable
        implements Runnable {
    final AddZhifubaoActivity_ activity;
    final String message;

    AddZhifubaoMessageRunnable(AddZhifubaoActivity_ paramAddZhifubaoActivity_, String paramString) {
        this.activity = paramAddZhifubaoActivity_;
        this.message = paramString;
    }

    public void run() {
        AddZhifubaoActivity_.callSuperShowToast3(this.activity, this.message);
    }
}
