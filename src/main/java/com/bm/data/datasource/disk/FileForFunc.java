/*
 * Maps the CacheFileProvider in DiskCache.write's chain to the write file for the key fixed at
 * construction.
 */
package com.bm.data.datasource.disk;

import rx.functions.Func1;

final class FileForFunc implements Func1 {
    private final String key;

    private FileForFunc(String key) {
        this.key = key;
    }

    public static Func1 of(String key) {
        return new FileForFunc(key);
    }

    public Object call(Object svc) {
        return DiskCache.fileFor(key, (CacheFileProvider) svc);
    }
}
