/*
 * Side-effect step in CheckListPresenter.loadItems that runs for each item before buffering. It
 * sets the item's hint from the presenter's view as that view stands when the item is emitted.
 */
package com.bm.presentation.checkitem;

import com.bm.presentation.model.ICheckItemModel;

import rx.functions.Action1;

final class ModelRefresher implements Action1 {
    
    private final CheckListPresenter presenter;

    public static Action1 create(CheckListPresenter presenter) {
        return newInstance(presenter);
    }

    private ModelRefresher(CheckListPresenter presenter){
        this.presenter = presenter;
    }

    private static Action1 newInstance(CheckListPresenter presenter) {
        return new ModelRefresher(presenter);
    }

    @Override
    public void call(Object obj) {
        CheckListPresenter.accessRefreshItem(presenter, (ICheckItemModel) obj);
    }
    
}
