/*
 * Stateless singleton error callback for AccountPresenter.login. It only prints the stack trace,
 * and since onLoginResult is not called, the title stays unchanged on error.
 */
package com.bm.presentation.presenter.account;

import rx.functions.Action1;

final class LoginErrorAction implements Action1<Throwable> {
    private static final LoginErrorAction INSTANCE = new LoginErrorAction();

    private LoginErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
