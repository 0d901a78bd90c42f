/*
 * Maps a file in DiskCache.write's chain to a newly opened FileOutputStream, which replaces the
 * file's earlier contents.
 */
package com.bm.data.datasource.disk;

import java.io.File;

import rx.functions.Func1;

final class OutputStreamFunc implements Func1 {
    private static final OutputStreamFunc INSTANCE = new OutputStreamFunc();

    private OutputStreamFunc() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    public Object call(Object file) {
        return DiskCache.openOutputStream((File) file);
    }
}
