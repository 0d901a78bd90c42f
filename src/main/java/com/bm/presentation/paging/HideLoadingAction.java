/*
 * Action0 built by create around one SimpleListView. Every call invokes that view's hideLoading;
 * it keeps no other state.
 */
package com.bm.presentation.paging;

import com.bm.presentation.list.SimpleListView;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {

    private final SimpleListView view;

    private HideLoadingAction(SimpleListView view) {
        this.view = view;
    }

    public static Action0 create(SimpleListView view) {
        return new HideLoadingAction(view);
    }

    @Override
    public void call() {
        view.hideLoading();
    }
}
