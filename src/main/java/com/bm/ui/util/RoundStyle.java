/*
 * Corner styles that ImageLoadTask maps to a corner radius before display.
 */
package com.bm.ui.util;

public enum RoundStyle {
    NONE,
    CIRCLE,
    ROUNDED5,
    ROUNDED10,
    ROUNDED15;
}
