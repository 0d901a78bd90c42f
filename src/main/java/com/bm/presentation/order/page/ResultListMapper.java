/*
 * Singleton mapping step for the status listing branch that returns each result's data list
 * through extractItems, after SuccessCheckFunc has filtered it.
 */
package com.bm.presentation.order.page;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultListMapper implements Func1 {

    private static final ResultListMapper INSTANCE = new ResultListMapper();

    private ResultListMapper() {}

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object uniResult) {
        return OrderListPresenter.extractItems((UniResult) uniResult);
    }
}
