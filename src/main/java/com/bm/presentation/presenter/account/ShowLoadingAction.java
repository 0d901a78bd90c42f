/*
 * No-argument action that calls onSend on the captured ChatView. SavePresenter.save runs it
 * through doOnSubscribe, when the save request is subscribed.
 */
package com.bm.presentation.presenter.account;

import com.bm.presentation.view2.ChatView;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {
    private final ChatView view;

    private ShowLoadingAction(ChatView chatView) {
        this.view = chatView;
    }

    public static Action0 create(ChatView chatView) {
        return new ShowLoadingAction(chatView);
    }

    @Override
    public void call() {
        view.onSend();
    }
}
