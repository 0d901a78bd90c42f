/*
 * A shared stateless Func1 that maps an empty or null String to 未知, otherwise the input; the
 * recycler row uses it for the birthday.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class UnknownOrValueFunc implements Func1 {
    private static final UnknownOrValueFunc INSTANCE = new UnknownOrValueFunc();
    private UnknownOrValueFunc() { }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return RecyclerItemViewHolder.nullToUnknown((String) x);
    }
}
