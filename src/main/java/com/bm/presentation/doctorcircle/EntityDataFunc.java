/*
 * One instance, reached through getInstance, is shared because the class holds no fields. A value
 * that is not a UniResult fails the cast with ClassCastException.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Stateless adapter: whether a UniResult passes is decided by isFollowResultPresent.
 */
final class EntityDataFunc implements Func1 {

    private static final EntityDataFunc INSTANCE = new EntityDataFunc();

    private EntityDataFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DoctorCircleDetailPresenter.isFollowResultPresent((UniResult) o);
    }
}
