package com.bm.presentation.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ogaclejapan.rx.binding.RxAction;

final class PlaceholderImageAction<T extends ImageView> extends RxAction<T, String> {
    /**
     * Goes to placeholder in the slot where ImageUrlAction passes a fixed id, so it must hold a
     * value placeholder accepts there.
     */
    final int placeholderSize;

    PlaceholderImageAction(int placeholderSize) {
        this.placeholderSize = placeholderSize;
    }

    /**
     * Every image is cropped to a circle by CircleTransformation.
     */
    public void loadPlaceholderImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderSize)
                .bitmapTransform(new BitmapTransformation[]{CircleTransformation.of(view.getContext())})
                .into(view);
    }

    @Override
    public void call(T view, String url) {
        loadPlaceholderImage(view, url);
    }
}
