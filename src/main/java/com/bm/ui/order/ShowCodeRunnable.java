/*
 * Runnable that keeps an OrderDetailActivity_ and an int, and passes them to
 * OrderDetailActivity_.callSuperShowMessageRes when run.
 */
package com.bm.ui.order;

class ShowCodeRunnable
    implements Runnable {

    final OrderDetailActivity_ activity;
    final int code;

    ShowCodeRunnable(OrderDetailActivity_ activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        OrderDetailActivity_.callSuperShowMessageRes(activity, code);
    }
}
