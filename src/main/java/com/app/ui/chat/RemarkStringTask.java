/*
 * Runnable that keeps an activity and a string, and passes both to
 * RemarkActivity_.callSuperShowToast when run.
 */
package com.app.ui.chat;

class RemarkStringTask implements Runnable {

    final RemarkActivity_ activity;
    final String arg;

    RemarkStringTask(RemarkActivity_ context, String arg) {
        super();
        this.activity = context;
        this.arg = arg;
    }

    @Override
    public void run() {
        RemarkActivity_.callSuperShowToast(activity, arg);
    }

}
