/*
 * Subscriber callback for AccountPresenter.loadAccount. It receives the mapped PasswordModel list
 * and hands it to showList, which ignores a null list and otherwise sets it as the view's items.
 */
package com.bm.presentation.presenter.account;

import com.bm.presentation.model.PasswordModel;

import java.util.List;

import rx.functions.Action1;

final class AccountListAction implements Action1<List<PasswordModel>> {
    private final AccountPresenter presenter;

    private AccountListAction(AccountPresenter accountPresenter) {
        this.presenter = accountPresenter;
    }

    public static Action1<List<PasswordModel>> create(AccountPresenter accountPresenter) {
        return new AccountListAction(accountPresenter);
    }

    @Override
    public void call(List<PasswordModel> list) {
        presenter.showList(list);
    }
}
