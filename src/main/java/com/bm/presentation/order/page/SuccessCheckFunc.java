/*
 * Filter predicate for the status listing branch that delegates to isSuccess, so only non-null
 * results with code 601 continue down the stream.
 */
package com.bm.presentation.order.page;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessCheckFunc implements Func1 {

    private static final SuccessCheckFunc INSTANCE = new SuccessCheckFunc();

    private SuccessCheckFunc() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object uniResult) {
        return OrderListPresenter.isSuccess((UniResult) uniResult);
    }
}
