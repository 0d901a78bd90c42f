/*
 * Stateless singleton Func1 that parses a string into a Date with DateUtils2.parseDateTime;
 * ReserveSetupAdapter.transformText uses it as its first mapping step.
 */
package com.bm.presentation.adapter;

import com.bm.util.DateUtils2;

import java.util.Date;

import rx.functions.Func1;

final class StringConvertFunc implements Func1<String, Date> {
    private static final StringConvertFunc INSTANCE = new StringConvertFunc();

    private StringConvertFunc() {
    }

    public static Func1<String, Date> getInstance() {
        return INSTANCE;
    }

    @Override
    public Date call(String input) {
        return DateUtils2.parseDateTime(input);
    }
}
