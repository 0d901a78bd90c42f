/*
 * A Glide bitmap transformation that rounds an image's corners. The constructor converts the
 * radius from dp to pixels once. transform hands each bitmap to roundCorners, which paints the
 * source through a shader into a same-sized ARGB_8888 rounded rectangle. Unlike
 * CircleTransformation, it keeps the whole image and its size, and it ignores outWidth and
 * outHeight.
 */
package com.bm.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornerTransformation extends BitmapTransformation {
    private final float radius;

    public static RoundedCornerTransformation of(Context context, int radius) {
        return new RoundedCornerTransformation(context, radius);
    }

    public RoundedCornerTransformation(Context context, int radius) {
        super(context);
        // Example: radius 4 on a screen with density 2.0 gives 8 pixels.
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, context.getResources().getDisplayMetrics());
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // When pool.get yields null, a new bitmap of the source's size is allocated.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole bitmap, so only the corners are cut, each by the same
        // radius in x and in y.
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
