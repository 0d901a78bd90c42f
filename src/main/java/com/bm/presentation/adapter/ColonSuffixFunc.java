/*
 * Stateless singleton Func1 that appends a colon to a string through DoctorInfoHolder.appendColon;
 * for example, "abc" becomes "abc:".
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class ColonSuffixFunc implements Func1<String, String> {

    private static final ColonSuffixFunc INSTANCE = new ColonSuffixFunc();

    private ColonSuffixFunc() {
        // to lock construction
    }

    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String value) {
        return DoctorInfoHolder.appendColon(value);
    }

}
