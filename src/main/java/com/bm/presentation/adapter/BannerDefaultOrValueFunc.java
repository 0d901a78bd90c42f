/*
 * A shared stateless Func1 that turns an empty or null String into the placeholder 未知 and passes
 * other values through; a non-String input fails the cast.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class BannerDefaultOrValueFunc implements Func1 {
    private static final BannerDefaultOrValueFunc INSTANCE = new BannerDefaultOrValueFunc();
    private BannerDefaultOrValueFunc() { }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return BannerItemViewHolder.nullToUnknownDefault((String) x);
    }
}
