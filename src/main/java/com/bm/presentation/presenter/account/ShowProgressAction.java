/*
 * No-argument action that calls refresh on the captured ChatListView. AccountPresenter.login runs
 * it through doOnTerminate, once the login request completes or fails.
 */
package com.bm.presentation.presenter.account;

import com.bm.presentation.view2.ChatListView;

import rx.functions.Action0;

final class ShowProgressAction implements Action0 {
    private final ChatListView view;

    private ShowProgressAction(ChatListView chatListView) {
        this.view = chatListView;
    }

    public static Action0 create(ChatListView chatListView) {
        return new ShowProgressAction(chatListView);
    }

    @Override
    public void call() {
        view.refresh();
    }
}
