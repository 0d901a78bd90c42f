// Stand-in for the obfuscated Glide BitmapTransformation, written from its callers in this project; it
// is the real BitmapTransformation, whose transform is a(pool, ...) and whose id is a().
package com.a.a.d.d.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public abstract class e extends BitmapTransformation {

    public e(Context context) {
        super(context);
    }

    protected abstract Bitmap a(com.a.a.d.b.a.e pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract String a();

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return a(new com.a.a.d.b.a.e(pool), toTransform, outWidth, outHeight);
    }

    @Override
    public final String getId() {
        return a();
    }
}
