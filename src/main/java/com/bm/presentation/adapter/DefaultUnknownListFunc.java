/*
 * Stateless singleton Func1 forwarding to BannerListHolder.orUnknownDefault, which replaces only
 * null with the fixed unknown text and passes everything else through.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class DefaultUnknownListFunc implements Func1<String, String> {

    private static final DefaultUnknownListFunc INSTANCE = new DefaultUnknownListFunc();

    private DefaultUnknownListFunc() {
        // to lock construction
    }


    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String s) {
        return BannerListHolder.orUnknownDefault(s);
    }

}
