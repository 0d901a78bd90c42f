/*
 * Shared singleton error handler for the search branch of loadOrders; it casts its argument to
 * Throwable and prints the stack trace.
 */
package com.bm.presentation.order.page;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {

    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
