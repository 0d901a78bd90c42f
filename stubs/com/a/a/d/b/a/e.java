// Stand-in for the obfuscated Glide BitmapPool, written from its callers in this project; a(...) hands
// on to the real pool's get.
package com.a.a.d.b.a;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class e {
    private final BitmapPool pool;

    public e(BitmapPool pool) {
        this.pool = pool;
    }

    /** A pooled bitmap of that size and config, or null when the pool has none. */
    public Bitmap a(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }
}
