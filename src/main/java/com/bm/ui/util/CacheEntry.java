/*
 * Holds one cached bitmap through a soft reference, so the garbage collector may clear it, plus
 * the hit count and insertion time that BitmapCache uses to rank entries for eviction.
 */
package com.bm.ui.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Date;

class CacheEntry implements Comparable {
    private SoftReference<Bitmap> bitmapRef;
    final BitmapCache owner;
    private double score;

    @Override
    public int compareTo(Object another) {
        return this.compareScore((CacheEntry) another);
    }

    public CacheEntry(BitmapCache cache, Bitmap bitmap) {
        this.owner = cache;
        this.score = 0.0;
        this.recycled = false;
        this.lastAccess = 0L;
        this.hitCount = 0;
        setBitmap(bitmap);
    }

    private long lastAccess;//加入缓存的时间
    private int hitCount;//计数器

    public Bitmap getBitmap() {
        hitCount++;
        return bitmapRef.get();
    }

    /**
     * Acts only while no reference is held, so the insertion time is stamped once per reference.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmapRef == null) {
            this.bitmapRef = new SoftReference<Bitmap>(bitmap);
            this.lastAccess = new Date().getTime();
        }
    }

    public void recycle() {
        score = 0;
        Bitmap bitmap = bitmapRef.get();
        if (bitmap != null) {
            bitmap.recycle();
        }
        recycled = true;
        bitmapRef = null;
    }

    private boolean recycled;

    /**
     * Also true when the collector has cleared the soft reference without recycle being called.
     */
    public boolean isRecycled() {
        return recycled || (bitmapRef != null && bitmapRef.get() == null);
    }

    public double updateScore(long now) {
        long age = now - lastAccess;
        // Integer arithmetic: 3 hits over 60000 ms gives 300000 / 60000 = 5, while 1 hit over
        // 200000 ms gives 0; an age of 0 is treated as 1 to avoid dividing by zero.
        score = hitCount * 100000 / (age == 0 ? 1 : age);
        return score;
    }

    public int compareScore(CacheEntry another) {
        double diff = score - another.score;
        return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
    }


}
