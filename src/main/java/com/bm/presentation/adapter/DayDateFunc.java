/*
 * Shared, stateless Func1 that passes a Date to ReserveSetupAdapter.isDatePresent and returns that
 * result. A non-Date input fails the cast.
 */
package com.bm.presentation.adapter;

import java.util.Date;

import rx.functions.Func1;

final class DayDateFunc implements Func1 {
    private static final DayDateFunc INSTANCE;

    static {
        INSTANCE = new DayDateFunc();
    }

    private DayDateFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return ReserveSetupAdapter.isDatePresent((Date) obj);
    }
}
