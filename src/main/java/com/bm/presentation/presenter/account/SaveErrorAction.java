package com.bm.presentation.presenter.account;

import rx.functions.Action1;

/**
 * Error handler for save. It prints the stack trace and hands the presenter no result, so the
 * view shows that the save failed.
 */
final class SaveErrorAction implements Action1<Throwable> {
    private final SavePresenter presenter;

    private SaveErrorAction(SavePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(SavePresenter savePresenter) {
        return new SaveErrorAction(savePresenter);
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
        presenter.onSaveResult(null, null);
    }
}
