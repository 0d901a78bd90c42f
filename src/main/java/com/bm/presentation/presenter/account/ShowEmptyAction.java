/*
 * No-argument action that calls onRetry on the ChatView captured at creation. SavePresenter.save
 * runs it through doOnTerminate, after the save request completes or fails.
 */
package com.bm.presentation.presenter.account;

import com.bm.presentation.view2.ChatView;

import rx.functions.Action0;

final class ShowEmptyAction implements Action0 {
    private final ChatView view;

    private ShowEmptyAction(ChatView chatView) {
        this.view = chatView;
    }

    public static Action0 create(ChatView chatView) {
        return new ShowEmptyAction(chatView);
    }

    @Override
    public void call() {
        view.onRetry();
    }
}
