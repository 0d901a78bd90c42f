/*
 * Success callback for the status listing branch that forwards each converted list to showOrders,
 * using the presenter and refresh flag fixed when loadOrders subscribed.
 */
package com.bm.presentation.order.page;

import java.util.List;

import rx.functions.Action1;

final class OnOrdersLoadedAction implements Action1 {

    private final OrderListPresenter presenter;

    /**
     * Passed unchanged through showOrders to the view's setItems.
     */
    private final boolean refresh;

    private OnOrdersLoadedAction(OrderListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static Action1 create(OrderListPresenter presenter, boolean refresh) {
        return new OnOrdersLoadedAction(presenter, refresh);
    }

    @Override
    public void call(Object orders) {
        presenter.showOrders(refresh, (List) orders);
    }
}
