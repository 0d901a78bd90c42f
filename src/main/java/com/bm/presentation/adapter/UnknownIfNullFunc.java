/*
 * Stateless singleton Func1 forwarding to BannerViewHolder.orUnknown, which gives the fixed
 * unknown text for any value AppUtils.isEmptyOrNull flags.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class UnknownIfNullFunc implements Func1<String, String> {

    private static final UnknownIfNullFunc INSTANCE = new UnknownIfNullFunc();

    private UnknownIfNullFunc() {
        // to lock construction
    }


    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String s) {
        return BannerViewHolder.orUnknown(s);
    }

}
