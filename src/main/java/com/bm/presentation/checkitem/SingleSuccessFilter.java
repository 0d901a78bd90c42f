/*
 * Stateless shared filter for the single-item pipeline that keeps only non-null responses with
 * code 601, by calling CheckItemPresenter.isSuccess.
 */
package com.bm.presentation.checkitem;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class SingleSuccessFilter implements Func1 {
    
    private static final SingleSuccessFilter instance = new SingleSuccessFilter();
    
    public static Func1 getInstance() {
        return instance;
    }

    private SingleSuccessFilter(){}

    @Override
    public Object call(Object obj) {
        return CheckItemPresenter.isSuccess((UniResultSingleData) obj);
    }
}
