/*
 * Runnable that keeps an ExpertOrderDetailActivity_ and a message string, and passes that message
 * to superShowMessage when run.
 */
package com.bm.ui.order;

class ExpertMessageRunnable
    implements Runnable {

    final ExpertOrderDetailActivity_ activity;
    final String message;

    ExpertMessageRunnable(ExpertOrderDetailActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.superShowMessage(message);
    }
}
