/*
 * Stateless shared error callback for CheckListPresenter's subscription that prints the
 * Throwable's stack trace.
 */
package com.bm.presentation.checkitem;

import rx.functions.Action1;

final class ListErrorPrinter implements Action1 {
    
    private static final ListErrorPrinter instance = new ListErrorPrinter();

    public static Action1 getInstance() {
        return instance;
    }

    private ListErrorPrinter(){}

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
