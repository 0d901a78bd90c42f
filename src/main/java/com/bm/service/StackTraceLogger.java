/*
 * Shared RxJava action that casts its input to Throwable and prints its stack trace.
 */
package com.bm.service;

import rx.functions.Action1;

final class StackTraceLogger implements Action1 {
    private static final StackTraceLogger ins = new StackTraceLogger();

    private StackTraceLogger() {
    }

    public static Action1 getInstance() {
        return ins;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
