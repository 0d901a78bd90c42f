/*
 * Shared, stateless Func1 that casts its input to Date and returns DateUtils2.formatClock of it.
 * Any other input type throws ClassCastException.
 */
package com.bm.presentation.adapter;

import java.util.Date;

import com.bm.util.DateUtils2;

import rx.functions.Func1;

final class DateToStringFunc implements Func1 {
    private static final DateToStringFunc INSTANCE;

    static {
        INSTANCE = new DateToStringFunc();
    }

    private DateToStringFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return DateUtils2.formatClock((Date) obj);
    }
}
