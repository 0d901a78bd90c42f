package com.bm.presentation.checkitem;

import com.bm.presentation.view.checkitem.CheckListView;

import rx.functions.Action0;

/**
 * Hides the loading indicator when the stream ends by completion or error. It holds the view, not
 * the presenter.
 */
final class ViewCompleteAction implements Action0 {
    
    private final CheckListView view;

    public static Action0 create(CheckListView view) {
        return newInstance(view);
    }

    private ViewCompleteAction(CheckListView view){
        this.view = view;
    }

    private static Action0 newInstance(CheckListView view) {
        return new ViewCompleteAction(view);
    }

    @Override
    public void call() {
        view.hideLoading();
    }
}
