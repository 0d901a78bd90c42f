/*
 * Runnable that keeps an activity and an int, and passes both to
 * RemarkActivity_.callSuperShowMessageRes when run.
 */
package com.app.ui.chat;

class RemarkIntTask implements Runnable {

    final RemarkActivity_ activity;
    final int arg;

    RemarkIntTask(RemarkActivity_ context, int arg) {
        super();
        this.activity = context;
        this.arg = arg;
    }

    @Override
    public void run() {
        RemarkActivity_.callSuperShowMessageRes(activity, arg);
    }

}
