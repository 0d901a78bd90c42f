/*
 * RxJava filter for DiskCache.write that keeps only non-null files that already exist on disk.
 */
package com.bm.data.datasource.disk;

import java.io.File;

import rx.functions.Func1;

final class ExistsFilter implements Func1 {
    private static final ExistsFilter INSTANCE = new ExistsFilter();

    private ExistsFilter() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    public Object call(Object file) {
        return DiskCache.isExistingFile((File) file);
    }
}
