/*
 * A Glide bitmap transformation that turns each loaded image into a circle. transform hands the
 * bitmap to circleCrop, which takes the centred square of the source and paints it through a
 * shader into a filled circle on a square ARGB_8888 bitmap. Nothing is drawn outside the circle.
 * The result's side comes from the source's shorter side, not from outWidth or outHeight.
 */
package com.bm.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleTransformation extends BitmapTransformation {

    public static CircleTransformation of(Context context) {
        return new CircleTransformation(context);
    }

    public CircleTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    // Crops the centred square of the source and draws it as a circle.
    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Example: a 300×200 source gives size 200, x = 50 and y = 0, so columns 50 to 249 and
        // every row are kept.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // When pool.get yields null, a new bitmap of the same size is allocated.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Centre and radius are both half the side, so the circle touches all four edges of the
        // result.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    /**
     * Every instance shares one id, the class name, which fits because the crop takes no
     * parameters.
     */
    @Override
    public String getId() {
        return getClass().getName();
    }
}
