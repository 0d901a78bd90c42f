/*
 * Stateless singleton Func1 forwarding to BannerListHolder.orUnknown, which replaces only null
 * with the fixed unknown text.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class UnknownIfNullListFunc implements Func1<String, String> {

    private static final UnknownIfNullListFunc INSTANCE = new UnknownIfNullListFunc();

    private UnknownIfNullListFunc() {
        // to lock construction
    }


    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String s) {
        return BannerListHolder.orUnknown(s);
    }

}
