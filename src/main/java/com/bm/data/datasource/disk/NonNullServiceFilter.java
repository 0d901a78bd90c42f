/*
 * RxJava filter that lets the CacheFileProvider through DiskCache.write's chain only when it is
 * non-null, by delegating to DiskCache.isNonNull.
 */
package com.bm.data.datasource.disk;

import rx.functions.Func1;

final class NonNullServiceFilter implements Func1 {
    private static final NonNullServiceFilter INSTANCE = new NonNullServiceFilter();

    private NonNullServiceFilter() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    public Object call(Object svc) {
        return DiskCache.isNonNull((CacheFileProvider) svc);
    }
}
