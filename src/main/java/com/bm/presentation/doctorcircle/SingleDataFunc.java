/*
 * Shared Func1 that casts each value to UniResultSingleData and returns what the presenter's
 * static extractCircleInfo gives back.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class SingleDataFunc implements Func1 {

    /**
     * The class holds no state, so getInstance always hands back this one object.
     */
    private static final SingleDataFunc INSTANCE = new SingleDataFunc();

    private SingleDataFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DoctorCircleDetailPresenter.extractCircleInfo((UniResultSingleData) o);
    }
}
