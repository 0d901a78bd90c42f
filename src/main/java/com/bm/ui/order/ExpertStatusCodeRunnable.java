/*
 * Runnable that keeps an ExpertOrderDetailActivity_ and an int, and passes that int to
 * superShowMessageRes when run.
 */
package com.bm.ui.order;

class ExpertStatusCodeRunnable
    implements Runnable {

    final ExpertOrderDetailActivity_ activity;
    final int code;

    ExpertStatusCodeRunnable(ExpertOrderDetailActivity_ activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        activity.superShowMessageRes(code);
    }
}
