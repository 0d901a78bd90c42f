/*
 * Stateless singleton RxJava predicate that passes a UniResult only when
 * AccountPresenter.isSuccess holds, that is, when it is non-null with code 601.
 */
package com.bm.presentation.presenter.account;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class AccountSuccessFunc implements Func1<UniResult, Boolean> {
    private static final AccountSuccessFunc INSTANCE = new AccountSuccessFunc();

    private AccountSuccessFunc() {
    }

    public static Func1<UniResult, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult result) {
        return AccountPresenter.isSuccess(result);
    }
}
