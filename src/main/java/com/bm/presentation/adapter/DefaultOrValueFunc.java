/*
 * A shared stateless Func1 that maps an empty or null String to 未知 and passes others through;
 * RecyclerItemViewHolder uses it for the remark.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class DefaultOrValueFunc implements Func1 {
    private static final DefaultOrValueFunc INSTANCE = new DefaultOrValueFunc();
    private DefaultOrValueFunc() { }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return RecyclerItemViewHolder.nullToUnknownDefault((String) x);
    }
}
