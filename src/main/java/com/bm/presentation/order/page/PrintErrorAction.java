/*
 * Singleton error handler for the status listing branch of loadOrders; it casts its argument to
 * Throwable and prints the stack trace.
 */
package com.bm.presentation.order.page;

import rx.functions.Action1;

final class PrintErrorAction implements Action1 {

    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
