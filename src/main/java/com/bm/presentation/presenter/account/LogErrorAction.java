/*
 * Stateless singleton error callback for AccountPresenter.loadAccount. It only prints the stack
 * trace, so the view's items are not touched on failure.
 */
package com.bm.presentation.presenter.account;

import rx.functions.Action1;

final class LogErrorAction implements Action1<Throwable> {
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
