/*
 * Stateless singleton Func1 that hands each string to BannerViewHolder.orUnknownDefault, which
 * returns the fixed unknown text for any value AppUtils.isEmptyOrNull flags.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class DefaultUnknownFunc implements Func1<String, String> {

    private static final DefaultUnknownFunc INSTANCE = new DefaultUnknownFunc();

    private DefaultUnknownFunc() {
        // to lock construction
    }


    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String s) {
        return BannerViewHolder.orUnknownDefault(s);
    }

}
