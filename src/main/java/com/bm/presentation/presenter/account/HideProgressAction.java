/*
 * No-argument action that calls clear on the captured ChatListView. AccountPresenter.login
 * registers it with doOnSubscribe, so it runs when the login request is subscribed.
 */
package com.bm.presentation.presenter.account;

import com.bm.presentation.view2.ChatListView;

import rx.functions.Action0;

final class HideProgressAction implements Action0 {
    private final ChatListView view;

    private HideProgressAction(ChatListView chatListView) {
        this.view = chatListView;
    }

    public static Action0 create(ChatListView chatListView) {
        return new HideProgressAction(chatListView);
    }

    @Override
    public void call() {
        view.clear();
    }
}
