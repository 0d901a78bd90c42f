/*
 * Error action for DiskCache.write that prints the stack trace of whatever Throwable the chain
 * emits; one stateless instance is shared.
 */
package com.bm.data.datasource.disk;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object e) {
        ((Throwable) e).printStackTrace();
    }
}
