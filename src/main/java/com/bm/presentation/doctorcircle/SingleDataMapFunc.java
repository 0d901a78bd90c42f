/*
 * getInstance returns one shared object, so every chain built from it uses the same instance,
 * which holds no data. call casts to UniResultSingleData, and any other value throws
 * ClassCastException.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

/**
 * Stateless adapter: each UniResultSingleData is tested with the presenter's isSingleDataSuccessful.
 */
final class SingleDataMapFunc implements Func1 {

    private static final SingleDataMapFunc INSTANCE = new SingleDataMapFunc();

    private SingleDataMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DoctorCircleDetailPresenter.isSingleDataSuccessful((UniResultSingleData) o);
    }
}
