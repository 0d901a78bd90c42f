/*
 * Stateless shared map step that takes the data list out of a successful UniResult.
 */
package com.bm.presentation.checkitem;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultDataExtractor implements Func1 {
    
    private static final ResultDataExtractor instance = new ResultDataExtractor();

    public static Func1 getInstance() {
        return instance;
    }

    private ResultDataExtractor(){}

    @Override
    public Object call(Object obj) {
        return CheckListPresenter.accessExtractList((UniResult) obj);
    }
}
