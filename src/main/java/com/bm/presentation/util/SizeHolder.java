/*
 * A width and height pair that LayoutSizeAction applies as layout params.
 */
package com.bm.presentation.util;

public class SizeHolder {
    public int width = -2;
    public int height = -2;

    public SizeHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
