/*
 * A shared stateless Func1 that maps an empty or null String to 无, otherwise the input; the
 * recycler row uses it for the username.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class NoneOrValueFunc implements Func1 {
    private static final NoneOrValueFunc INSTANCE = new NoneOrValueFunc();
    private NoneOrValueFunc() { }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return RecyclerItemViewHolder.nullToNone((String) x);
    }
}
