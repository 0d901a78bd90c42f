/*
 * Stream-end action that calls onSave on its stored view; loadOrders attaches it through
 * doOnTerminate to the status listing branch.
 */
package com.bm.presentation.order.page;

import com.bm.presentation.order.OrderListView;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {

    private final OrderListView view;

    private HideLoadingAction(OrderListView view) {
        this.view = view;
    }

    public static Action0 create(OrderListView view) {
        return new HideLoadingAction(view);
    }

    @Override
    public void call() {
        view.onSave();
    }
}
