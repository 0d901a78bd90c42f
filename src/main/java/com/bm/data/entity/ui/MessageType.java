/*
 * Lists message kinds, each with a fixed integer code from value(); toString gives the constant
 * name.
 */
package com.bm.data.entity.ui;

public enum MessageType {
    TEXT(0), IMAGE(1), AUDIO(2), VIDEO(3), FILE(10000);

    @Override
    public final String toString() {
        return this.name();
    }

    MessageType(int v) {
        value = v;
    }

    private int value;

    public final int value() {
        return value;
    }
}
