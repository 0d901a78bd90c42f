/*
 * Stateless shared map step for CheckItemPresenter that turns a successful single-data response
 * into its AccountInfo payload.
 */
package com.bm.presentation.checkitem;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class ExtractData implements Func1 {
    
    private static final ExtractData instance = new ExtractData();
    
    public static Func1 getInstance() {
        return instance;
    }

    private ExtractData(){}

    @Override
    public Object call(Object obj) {
        return CheckItemPresenter.extractData((UniResultSingleData) obj);
    }
}
