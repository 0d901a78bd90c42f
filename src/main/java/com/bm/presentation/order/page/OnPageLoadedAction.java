/*
 * Success callback for the search branch of loadOrders; it keeps the presenter and refresh flag
 * from subscription time and forwards each converted list to appendOrders.
 */
package com.bm.presentation.order.page;

import java.util.List;

import rx.functions.Action1;

final class OnPageLoadedAction implements Action1 {

    private final OrderListPresenter presenter;

    private final boolean refresh;

    private OnPageLoadedAction(OrderListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static Action1 create(OrderListPresenter presenter, boolean refresh) {
        return new OnPageLoadedAction(presenter, refresh);
    }

    @Override
    public void call(Object orders) {
        presenter.appendOrders(refresh, (List) orders);
    }
}
