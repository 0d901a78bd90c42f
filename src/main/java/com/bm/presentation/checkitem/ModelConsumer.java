/*
 * Success callback for CheckItemPresenter.loadItems that passes each mapped model to the
 * presenter's private showItem. It keeps a reference to the presenter given at creation.
 */
package com.bm.presentation.checkitem;

import com.bm.presentation.model.ICheckItemModel;

import rx.functions.Action1;

final class ModelConsumer implements Action1 {

    private final CheckItemPresenter presenter;

    public static Action1 create(CheckItemPresenter presenter) {
        return newInstance(presenter);
    }

    private ModelConsumer(CheckItemPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 newInstance(CheckItemPresenter presenter) {
        return new ModelConsumer(presenter);
    }

    @Override
    public void call(Object obj) {
        CheckItemPresenter.accessShowItem(presenter, (ICheckItemModel) obj);
    }
    
}
