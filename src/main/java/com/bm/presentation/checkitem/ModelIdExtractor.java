/*
 * Stateless shared key function for DistinctOperator that returns an item model's id as an
 * Integer.
 */
package com.bm.presentation.checkitem;

import com.bm.presentation.model.ICheckItemModel;

import rx.functions.Func1;

final class ModelIdExtractor implements Func1 {
    
    private static final ModelIdExtractor instance = new ModelIdExtractor();

    public static Func1 getInstance() {
        return instance;
    }

    private ModelIdExtractor(){}

    @Override
    public Object call(Object obj) {
        return CheckListPresenter.accessGetItemId((ICheckItemModel) obj);
    }
}
