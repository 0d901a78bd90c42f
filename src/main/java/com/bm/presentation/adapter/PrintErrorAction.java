/*
 * Shared Rx error handler that prints the received Throwable's stack trace, so the image pipeline
 * has an onError handler instead of throwing.
 */
package com.bm.presentation.adapter;

import rx.functions.Action1;

final class PrintErrorAction implements Action1 {
    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
