/*
 * Shared Func1 that casts the emitted value to Integer and returns the presenter's static toPage
 * for it. A non-Integer value throws ClassCastException.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Func1;

final class PageFromIndexFunc2 implements Func1 {

    private static final PageFromIndexFunc2 INSTANCE = new PageFromIndexFunc2();

    private PageFromIndexFunc2() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DoctorCircleDetailPresenter.toPage((Integer) o);
    }
}
