package com.bm.presentation.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * The three helpers run the same chain and differ only in the transformation added: none, rounded
 * corners, or a circle crop.
 */
public class ImageLoader {
    public static void load(Context context, String url, ImageView imageView) {
        com.a.a.n.c(context)
                .a(url)
                .a(com.a.a.d.b.f.ALL)
                .d()
                .a(imageView);
    }

    /**
     * radius is in dp and is converted to pixels by RoundedCornerTransformation.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int radius) {
        com.a.a.n.c(context)
                .a(url)
                .a(com.a.a.d.b.f.ALL)
                .a(new com.a.a.d.d.a.e[]{RoundedCornerTransformation.of(context, radius)})
                .d()
                .a(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        com.a.a.n.c(context)
                .a(url)
                .a(com.a.a.d.b.f.ALL)
                .a(new com.a.a.d.d.a.e[]{CircleTransformation.of(context)})
                .d()
                .a(imageView);
    }
}
