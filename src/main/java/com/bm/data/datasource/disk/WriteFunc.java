/*
 * Final map step of DiskCache.write: it holds the content and passes it, with the opened stream,
 * to DiskCache.writeEncoded, then emits that method's result string.
 */
package com.bm.data.datasource.disk;

import java.io.FileOutputStream;

import rx.functions.Func1;

final class WriteFunc implements Func1 {
    private final String content;

    private WriteFunc(String content) {
        this.content = content;
    }

    public static Func1 of(String content) {
        return new WriteFunc(content);
    }

    public Object call(Object os) {
        return DiskCache.writeEncoded(content, (FileOutputStream) os);
    }
}
