package com.bm.presentation.presenter.account;

import rx.functions.Action1;

/**
 * Shared stateless error handler for save. It only prints the stack trace and never updates the
 * view.
 */
final class SaveErrorAction implements Action1<Throwable> {
    private static final SaveErrorAction INSTANCE = new SaveErrorAction();

    private SaveErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
