/*
 * Stateless shared filter for the list pipeline that keeps only non-null responses with code 601.
 */
package com.bm.presentation.checkitem;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ListSuccessFilter implements Func1 {
    
    private static final ListSuccessFilter instance = new ListSuccessFilter();
    
    public static Func1 getInstance() {
        return instance;
    }

    private ListSuccessFilter(){}

    @Override
    public Object call(Object obj) {
        return CheckListPresenter.isSuccess((UniResult) obj);
    }
}
