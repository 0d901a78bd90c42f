/*
 * Shared, stateless Func1 that casts its input to Calendar and returns
 * ReserveSetupAdapter.getHourOfDay for it. Any other input type fails the cast.
 */
package com.bm.presentation.adapter;

import java.util.Calendar;

import rx.functions.Func1;

final class CalendarFunc implements Func1 {
    private static final CalendarFunc INSTANCE;

    static {
        INSTANCE = new CalendarFunc();
    }

    private CalendarFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return ReserveSetupAdapter.getHourOfDay((Calendar) obj);
    }
}
