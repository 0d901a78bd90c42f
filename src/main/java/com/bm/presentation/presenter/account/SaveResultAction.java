/*
 * Success callback for SavePresenter.save. It keeps the status read before the request and hands
 * it, with the UniResult, to onSaveResult, which writes that status to the view's input only on
 * code 601.
 */
package com.bm.presentation.presenter.account;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class SaveResultAction implements Action1<UniResult> {
    private final String status;
    private final SavePresenter presenter;

    private SaveResultAction(SavePresenter presenter, String status) {
        this.presenter = presenter;
        this.status = status;
    }

    public static Action1<UniResult> create(SavePresenter savePresenter, String status) {
        return new SaveResultAction(savePresenter, status);
    }

    @Override
    public void call(UniResult result) {
        presenter.onSaveResult(status, result);
    }
}
