package com.bm.data.entity.ui;

import java.io.Serializable;

/**
 * Where and how large an image stood on screen before it is shown full size.
 */
public class OriginalImageLocation implements Serializable {
    public int x;
    public int y;
    public int width;
    public int height;

    public OriginalImageLocation(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
