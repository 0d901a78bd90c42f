/*
 * Stateless singleton RxJava predicate that passes a UniResult only when SavePresenter.isSuccess
 * holds, meaning it is non-null with code 601.
 */
package com.bm.presentation.presenter.account;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SaveSuccessFunc implements Func1<UniResult, Boolean> {
    private static final SaveSuccessFunc INSTANCE = new SaveSuccessFunc();

    private SaveSuccessFunc() {
    }

    public static Func1<UniResult, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult result) {
        return SavePresenter.isSuccess(result);
    }
}
