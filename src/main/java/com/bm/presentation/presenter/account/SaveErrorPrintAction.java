/*
 * Stateless singleton error callback for SavePresenter.loadList. It only prints the stack trace,
 * so showSaved is not called and the view's messages stay as they were.
 */
package com.bm.presentation.presenter.account;

import rx.functions.Action1;

final class SaveErrorPrintAction implements Action1<Throwable> {
    private static final SaveErrorPrintAction INSTANCE = new SaveErrorPrintAction();

    private SaveErrorPrintAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
