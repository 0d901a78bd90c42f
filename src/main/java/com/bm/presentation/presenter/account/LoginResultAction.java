/*
 * Success callback for AccountPresenter.login. It captures the account and password given to that
 * call and passes them, with the UniResult, to onLoginResult, which shows them through showMessage
 * only on code 601.
 */
package com.bm.presentation.presenter.account;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class LoginResultAction implements Action1<UniResult> {
    private final String account;
    private final String password;
    private final AccountPresenter presenter;

    private LoginResultAction(AccountPresenter accountPresenter, String username, String password2) {
        this.presenter = accountPresenter;
        this.account = username;
        this.password = password2;
    }

    public static Action1<UniResult> create(AccountPresenter accountPresenter, String username, String password2) {
        return new LoginResultAction(accountPresenter, username, password2);
    }

    @Override
    public void call(UniResult result) {
        presenter.onLoginResult(account, password, result);
    }
}
