/*
 * Adapts a ReserveSetupPresenter into an RxJava function from a Date to a list of integers by
 * forwarding each date to the presenter's mapDate. create makes a separate instance for each
 * presenter.
 */
package com.bm.presentation.presenter.account;

import java.util.Date;
import java.util.List;

import rx.functions.Func1;

final class AccountDateFunc implements Func1<Date, List<Integer>> {
    private final ReserveSetupPresenter presenter;

    private AccountDateFunc(ReserveSetupPresenter reserveSetupPresenter) {
        this.presenter = reserveSetupPresenter;
    }

    public static Func1<Date, List<Integer>> create(ReserveSetupPresenter reserveSetupPresenter) {
        return new AccountDateFunc(reserveSetupPresenter);
    }

    @Override
    public List<Integer> call(Date date) {
        return presenter.mapDate(date);
    }
}
