/*
 * An RxAction that loads each emitted URL into an ImageView with Glide, caching on disk and
 * cropping to a circle, with a default avatar drawable shown until the image loads.
 */
package com.bm.presentation.util;

import com.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.widget.ImageView;

import com.ogaclejapan.rx.binding.RxAction;

final class ImageUrlAction<T extends ImageView> extends RxAction<T, String> {
    /**
     * Same chain as PlaceholderImageAction except that placeholder gets the fixed id 2130838778.
     * Every image is cropped to a circle.
     */
    public void loadImageUrl(ImageView view, String url) {
        // The context is taken from the view itself, so the binding needs no other context.
        Glide
                .with(view.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.contact_default_avatar)
                .bitmapTransform(new BitmapTransformation[]{CircleTransformation.of(view.getContext())})
                .into(view);
    }

    @Override
    public void call(T view, String url) {
        loadImageUrl(view, url);
    }
}
