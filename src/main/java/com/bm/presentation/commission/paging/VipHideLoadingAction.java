/*
 * RxJava action that hides the VIP view's loading indicator. loadPage attaches it with
 * doOnTerminate, so it runs whether the stream completes or fails.
 */
package com.bm.presentation.commission.paging;

import com.bm.presentation.commission.VipCommissionView;

import rx.functions.Action0;

final class VipHideLoadingAction implements Action0 {

    private final VipCommissionView view;

    private VipHideLoadingAction(VipCommissionView view) {
        this.view = view;
    }

    public static Action0 create(VipCommissionView view) {
        return new VipHideLoadingAction(view);
    }

    @Override
    public void call() {
        view.hideLoading();
    }

}
