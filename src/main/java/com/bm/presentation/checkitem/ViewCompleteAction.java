/*
 * Terminate action for the list pipeline that hides the view's loading state when the stream
 * completes or fails. It holds the view captured when loadItems ran, so a later setModel does not
 * change which view it targets.
 */
package com.bm.presentation.checkitem;

import com.bm.presentation.checkitem2.CheckItemPresenter;

import rx.functions.Action0;

final class ViewCompleteAction implements Action0 {
    
    private final CheckItemPresenter view;

    public static Action0 create(CheckItemPresenter view) {
        return newInstance(view);
    }

    private ViewCompleteAction(CheckItemPresenter view){
        this.view = view;
    }

    private static Action0 newInstance(CheckItemPresenter view) {
        return new ViewCompleteAction(view);
    }

    @Override
    public void call() {
        view.hideLoading();
    }
}
