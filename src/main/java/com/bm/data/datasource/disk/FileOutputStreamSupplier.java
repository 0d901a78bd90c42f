/*
 * Defers opening a FileOutputStream on a fixed file until get is called, so that
 * DiskCache.openOutputStream can hand the supplier to AppUtils.callOrThrow.
 */
package com.bm.data.datasource.disk;

import com.bm.common.ThrowingSupplier;

import java.io.File;

final class FileOutputStreamSupplier implements ThrowingSupplier {
    private final File file;

    private FileOutputStreamSupplier(File file) {
        this.file = file;
    }

    public static ThrowingSupplier of(File file) {
        return new FileOutputStreamSupplier(file);
    }

    @Override
    public Object get() {
        try {
            return DiskCache.newOutputStream(file);
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword is there only to satisfy the compiler.
            // Type erasure makes the unchecked cast a no-op, so a checked exception leaves get
            // without a throws clause.
            throw sneakyThrow(t);
        }
    }

    // 不包装地重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
