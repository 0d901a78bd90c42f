package com.bm.presentation.adapter;

import java.util.Date;

import rx.functions.Func1;

/**
 * Shared Func1 that maps a Date through ReserveSetupAdapter.toCalendar. Any other input type fails
 * the cast.
 */
final class DateOffsetFunc implements Func1 {
    private static final DateOffsetFunc INSTANCE;

    static {
        INSTANCE = new DateOffsetFunc();
    }

    private DateOffsetFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return ReserveSetupAdapter.toCalendar((Date) obj);
    }
}
