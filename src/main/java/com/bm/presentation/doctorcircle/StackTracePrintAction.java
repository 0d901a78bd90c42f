/*
 * Shared Action1 for RxJava error paths. The value is cast to Throwable and its stack trace is
 * written to standard error, with nothing passed on.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Action1;

final class StackTracePrintAction implements Action1 {

    private static final StackTracePrintAction INSTANCE = new StackTracePrintAction();

    private StackTracePrintAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
