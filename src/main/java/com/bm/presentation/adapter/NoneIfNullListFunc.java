/*
 * Stateless singleton Func1 forwarding to BannerListHolder.orNone, which replaces only null with
 * the fixed none text.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class NoneIfNullListFunc implements Func1<String, String> {

    private static final NoneIfNullListFunc INSTANCE = new NoneIfNullListFunc();

    private NoneIfNullListFunc() {
        // to lock construction
    }


    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String s) {
        return BannerListHolder.orNone(s);
    }

}
