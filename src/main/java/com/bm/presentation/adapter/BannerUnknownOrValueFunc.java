/*
 * A shared stateless Func1 that maps an empty or null String to 未知 and passes other Strings
 * through; the banner row uses it for the birthday.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class BannerUnknownOrValueFunc implements Func1 {
    private static final BannerUnknownOrValueFunc INSTANCE = new BannerUnknownOrValueFunc();
    private BannerUnknownOrValueFunc() { }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return BannerItemViewHolder.nullToUnknown((String) x);
    }
}
