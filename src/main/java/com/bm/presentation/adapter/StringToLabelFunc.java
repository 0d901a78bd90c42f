package com.bm.presentation.adapter;

import com.bm.util.DateUtils2;

import rx.functions.Func1;

/**
 * Shared Func1 that hands a String to DateUtils2.parseDateTime. Any other input type fails the
 * cast.
 */
final class StringToLabelFunc implements Func1 {
    private static final StringToLabelFunc INSTANCE;

    static {
        INSTANCE = new StringToLabelFunc();
    }

    private StringToLabelFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return DateUtils2.parseDateTime((String) obj);
    }
}
