/*
 * Stateless shared callback given to DistinctOperator in the list pipeline; it copies the key of
 * the second model onto the first.
 */
package com.bm.presentation.checkitem;

import com.bm.presentation.model.ICheckItemModel;

import rx.functions.Action2;

final class ModelFieldCopier implements Action2 {
    
    private static final ModelFieldCopier instance = new ModelFieldCopier();

    public static Action2 getInstance() {
        return instance;
    }

    private ModelFieldCopier(){}

    @Override
    public void call(Object obj, Object obj2) {
        CheckListPresenter.copyKey((ICheckItemModel)obj, (ICheckItemModel)obj2);
    }
}
