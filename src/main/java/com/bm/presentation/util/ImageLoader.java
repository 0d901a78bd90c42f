/*
 * Static helpers that load a URL into an ImageView with Glide, caching on disk with
 * DiskCacheStrategy.ALL and without the fade-in animation. The three methods differ only in their
 * transformation: none, rounded corners through RoundedCornerTransformation, or a circle crop
 * through CircleTransformation.
 */
package com.bm.presentation.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoader {
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * radius is in dp; RoundedCornerTransformation turns it into pixels for the screen's density.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new BitmapTransformation[]{RoundedCornerTransformation.of(context, radius)})
                .dontAnimate()
                .into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new BitmapTransformation[]{CircleTransformation.of(context)})
                .dontAnimate()
                .into(imageView);
    }
}
