/*
 * RxJava action that hides the given view's loading indicator. loadPage attaches it with
 * doOnTerminate, so it runs whether the stream completes or fails.
 */
package com.bm.presentation.commission.paging;

import com.bm.presentation.commission.MallCommissionView;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {

    private final MallCommissionView view;

    private HideLoadingAction(MallCommissionView view) {
        this.view = view;
    }

    public static Action0 create(MallCommissionView view) {
        return new HideLoadingAction(view);
    }

    @Override
    public void call() {
        view.hideLoading();
    }

}
