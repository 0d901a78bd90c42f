/*
 * Success handler for OrderDetailActivity.refreshOrderStatus: it casts each emitted item to
 * UniResult and passes it to the activity's handleRefreshResult.
 */
package com.bm.ui.order;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class OrderStatusCallback implements Action1 {

    private final OrderDetailActivity activity;

    private OrderStatusCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderDetailActivity activity) {
        return new OrderStatusCallback(activity);
    }

    private static Action1 wrap(OrderDetailActivity activity) {
        return new OrderStatusCallback(activity);
    }

    @Override
    public void call(Object object) {
        // An item of another type throws ClassCastException. A null item is passed on as null,
        // which counts as failure.
        UniResult result = (UniResult)object;
        activity.handleRefreshResult(result);
    }
}
