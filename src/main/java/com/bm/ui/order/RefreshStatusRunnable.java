/*
 * Runnable that, when run, passes the activity it holds to
 * OrderDetailActivity_.callSuperUpdateStatusButton.
 */
package com.bm.ui.order;

class RefreshStatusRunnable
    implements Runnable {

    final OrderDetailActivity_ activity;

    RefreshStatusRunnable(OrderDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OrderDetailActivity_.callSuperUpdateStatusButton(activity);
    }
}
