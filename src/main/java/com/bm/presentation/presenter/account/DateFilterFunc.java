/*
 * RxJava predicate that tests each integer mark against a date fixed at creation by delegating to
 * ReserveSetupPresenter.filterDate. A separate instance is needed for each date.
 */
package com.bm.presentation.presenter.account;

import java.util.Date;

import rx.functions.Func1;

final class DateFilterFunc implements Func1<Integer, Boolean> {
    private final Date date;

    private DateFilterFunc(Date date) {
        this.date = date;
    }

    public static Func1<Integer, Boolean> create(Date date) {
        return new DateFilterFunc(date);
    }

    @Override
    public Boolean call(Integer mark) {
        return ReserveSetupPresenter.filterDate(date, mark);
    }
}
