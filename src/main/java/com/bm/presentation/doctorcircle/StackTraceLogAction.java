/*
 * Error callback that prints each emitted Throwable's stack trace to standard error. One instance
 * is shared via getInstance.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Action1;

final class StackTraceLogAction implements Action1 {

    private static final StackTraceLogAction INSTANCE = new StackTraceLogAction();

    private StackTraceLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
