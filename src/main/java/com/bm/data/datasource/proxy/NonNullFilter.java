/*
 * Filter that ObservableSource uses to drop null items from the combined output of all sources.
 */
package com.bm.data.datasource.proxy;

import rx.functions.Func1;

final class NonNullFilter implements Func1 {
    private static final NonNullFilter INSTANCE = new NonNullFilter();

    private NonNullFilter() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    public Object call(Object obj) {
        return ObservableSource.isNonNull(obj);
    }
}
