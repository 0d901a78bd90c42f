/*
 * Predicate for FirstObservableSource's takeFirst; it accepts the first non-null item emitted by
 * the concatenated sources.
 */
package com.bm.data.datasource.proxy;

import rx.functions.Func1;

final class FirstNonNullFilter implements Func1 {
    private static final FirstNonNullFilter INSTANCE = new FirstNonNullFilter();

    private FirstNonNullFilter() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    public Object call(Object obj) {
        return FirstObservableSource.isNonNull(obj);
    }
}
