/*
 * Singleton mapping step for the search branch that pulls the data list out of each result through
 * extractData, after SuccessFilterFunc has dropped failures.
 */
package com.bm.presentation.order.page;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultDataMapper implements Func1 {

    private static final ResultDataMapper INSTANCE = new ResultDataMapper();

    private ResultDataMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object uniResult) {
        return OrderListPresenter.extractData((UniResult) uniResult);
    }
}
