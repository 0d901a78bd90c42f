/*
 * No-argument action that calls hideLoading on the ChatView captured at creation.
 * SavePresenter.loadList runs it through doOnTerminate, after completion or error.
 */
package com.bm.presentation.presenter.account;

import com.bm.presentation.view2.ChatView;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {
    private final ChatView view;

    private HideLoadingAction(ChatView chatView) {
        this.view = chatView;
    }

    public static Action0 create(ChatView chatView) {
        return new HideLoadingAction(chatView);
    }

    @Override
    public void call() {
        view.hideLoading();
    }
}
