/*
 * Error handler for the VIP load subscription. It prints the throwable's stack trace and does
 * nothing else with the view.
 */
package com.bm.presentation.commission.paging;

import rx.functions.Action1;

final class VipPrintErrorAction implements Action1<Throwable> {

    private static final VipPrintErrorAction INSTANCE = new VipPrintErrorAction();

    private VipPrintErrorAction() {
    }

    public static Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
