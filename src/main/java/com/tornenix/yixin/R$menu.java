/*
 * Holds the sole menu resource ID: type byte 0x0e, entry 0.
 */
package com.tornenix.yixin;

public final class R$menu {
    public static final int main=0x7f0e0000;
}
