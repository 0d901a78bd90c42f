package com.bm.common;

/**
 * The value a model property holds before it is set.
 */
public final class NullValues {

    private NullValues() {
    }

    public static <T> T nullValue() {
        return null;
    }
}
