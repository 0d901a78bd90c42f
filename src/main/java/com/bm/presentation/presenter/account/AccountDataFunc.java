/*
 * Stateless singleton RxJava function that turns a UniResult into its data list through
 * AccountPresenter.extractData. loadAccount applies it after the success filter, so null results
 * never reach it.
 */
package com.bm.presentation.presenter.account;

import com.bm.data.entity.UniResult;
import com.bm.api.model.BankAccount;

import java.util.List;

import rx.functions.Func1;

final class AccountDataFunc implements Func1<UniResult, List<BankAccount>> {
    private static final AccountDataFunc INSTANCE = new AccountDataFunc();

    private AccountDataFunc() {
    }

    public static Func1<UniResult, List<BankAccount>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<BankAccount> call(UniResult result) {
        return AccountPresenter.extractData(result);
    }
}
