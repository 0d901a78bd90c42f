/*
 * Shared, stateless error handler used by refreshOrderStatus. It casts each received object to
 * Throwable and prints its stack trace.
 */
package com.bm.ui.order;

import rx.functions.Action1;

final class StackTraceAction implements Action1 {

    private static final StackTraceAction INSTANCE = new StackTraceAction();

    private StackTraceAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable)o).printStackTrace();
    }
}
