/*
 * Error handler for the load subscription. It prints the throwable's stack trace and does nothing
 * else with the view.
 */
package com.bm.presentation.commission.paging;

import rx.functions.Action1;

final class PrintErrorAction implements Action1<Throwable> {

    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
