/*
 * Filter predicate for the search branch that delegates to isSuccessful, so only non-null results
 * with code 601 reach ResultDataMapper.
 */
package com.bm.presentation.order.page;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessFilterFunc implements Func1 {

    private static final SuccessFilterFunc INSTANCE = new SuccessFilterFunc();

    private SuccessFilterFunc() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return OrderListPresenter.isSuccessful((UniResult) result);
    }
}
