package com.bm.common;

/**
 * Supplies a value and may throw anything; AppUtils.callSafely and its siblings decide what a
 * throw becomes.
 */
public interface ThrowingSupplier<T> {
    T get() throws Throwable;
}
