package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Stateless adapter: each emitted UniResult is judged by the presenter's isListResultSuccessful.
 */
final class ResultDataFunc2 implements Func1 {

    private static final ResultDataFunc2 INSTANCE = new ResultDataFunc2();

    private ResultDataFunc2() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DoctorCircleDetailPresenter.isListResultSuccessful((UniResult) o);
    }
}
