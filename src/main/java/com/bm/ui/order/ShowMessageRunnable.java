/*
 * Runnable that keeps an OrderDetailActivity_ and a message, and passes them to
 * OrderDetailActivity_.callSuperShowMessage when run.
 */
package com.bm.ui.order;

class ShowMessageRunnable
    implements Runnable {

    final OrderDetailActivity_ activity;
    final String message;

    ShowMessageRunnable(OrderDetailActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        OrderDetailActivity_.callSuperShowMessage(activity, message);
    }
}
