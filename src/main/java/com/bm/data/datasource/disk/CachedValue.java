/*
 * Pairs a value read from disk with a time in milliseconds; DiskCache.read fills expireMillis with
 * the time since the file was last modified.
 */
package com.bm.data.datasource.disk;

public class CachedValue<R> {
    public R value;
    public long expireMillis;

    private CachedValue(R value, long expire) {
        this.value = value;
        this.expireMillis = expire;
    }

    public static <R> CachedValue<R> of(R value, long expireMillis) {
        return new CachedValue<R>(value, expireMillis);
    }
}
