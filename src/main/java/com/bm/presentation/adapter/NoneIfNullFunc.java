/*
 * Stateless singleton Func1 forwarding to BannerViewHolder.orNone, which returns the fixed none
 * text for any value AppUtils.isEmptyOrNull flags.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class NoneIfNullFunc implements Func1<String, String> {

    private static final NoneIfNullFunc INSTANCE = new NoneIfNullFunc();

    private NoneIfNullFunc() {
        // to lock construction
    }


    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String s) {
        return BannerViewHolder.orNone(s);
    }

}
