package com.bm.common;

/**
 * A text that is its own object, so that the same text can key several entries of an
 * IdentityHashMap (repeated multipart part names).
 */
public final class RawText {

    private final String text;

    private RawText(String text) {
        this.text = text;
    }

    public static RawText wrap(String text) {
        return new RawText(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
