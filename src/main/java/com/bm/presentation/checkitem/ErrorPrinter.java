/*
 * Stateless shared error callback for CheckItemPresenter's subscription that prints the
 * Throwable's stack trace.
 */
package com.bm.presentation.checkitem;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {
    
    private static final ErrorPrinter instance = new ErrorPrinter();
    
    public static Action1 getInstance() {
        return instance;
    }

    private ErrorPrinter(){}

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
