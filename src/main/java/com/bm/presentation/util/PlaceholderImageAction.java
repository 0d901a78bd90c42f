package com.bm.presentation.util;

import android.widget.ImageView;

import com.ogaclejapan.rx.binding.RxAction;

final class PlaceholderImageAction<T extends ImageView> extends RxAction<T, String> {
    /**
     * Goes to d in the slot where ImageUrlAction passes a fixed id, so it must hold a value d
     * accepts there.
     */
    final int placeholderSize;

    PlaceholderImageAction(int placeholderSize) {
        this.placeholderSize = placeholderSize;
    }

    /**
     * Every image is cropped to a circle by CircleTransformation.
     */
    public void loadPlaceholderImage(ImageView view, String url) {
        com.a.a.n.c(view.getContext())
                .a(url)
                .a(com.a.a.d.b.f.ALL)
                .d(placeholderSize)
                .a(new com.a.a.d.d.a.e[]{CircleTransformation.of(view.getContext())})
                .a(view);
    }

    @Override
    public void call(T view, String url) {
        loadPlaceholderImage(view, url);
    }
}
