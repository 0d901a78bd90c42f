package com.bm.presentation.doctorcircle;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless filter adapter: each emitted list is checked by isCircleListPresent.
 */
final class ListFunc implements Func1 {

    private static final ListFunc INSTANCE = new ListFunc();

    private ListFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DoctorCircleDetailPresenter.isCircleListPresent((List) o);
    }
}
