/*
 * Image layer constants; the enum holds no fields or methods.
 */
package com.bm.ui.util;

public enum ImageLayer {
    NONE,
    BACKGROUND,
    FOREGROUND;
}
