/*
 * A shared stateless Func1 that maps an empty or null String to 无 and returns any other String
 * unchanged; the banner row uses it for the username.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class BannerNoneOrValueFunc implements Func1 {
    private static final BannerNoneOrValueFunc INSTANCE = new BannerNoneOrValueFunc();
    private BannerNoneOrValueFunc() { }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return BannerItemViewHolder.nullToNone((String) x);
    }
}
