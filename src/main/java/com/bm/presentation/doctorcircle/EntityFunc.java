/*
 * A single instance from getInstance serves all callers. call casts to UniResult before
 * delegating, so any other emitted value throws ClassCastException.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Stateless adapter: each emitted UniResult is tested with isToggleResultPresent.
 */
final class EntityFunc implements Func1 {

    private static final EntityFunc INSTANCE = new EntityFunc();

    private EntityFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DoctorCircleDetailPresenter.isToggleResultPresent((UniResult) o);
    }
}
