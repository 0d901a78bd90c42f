package com.bm.presentation.util;

import com.app.R;

import android.widget.ImageView;

import com.ogaclejapan.rx.binding.RxAction;

final class ImageUrlAction<T extends ImageView> extends RxAction<T, String> {
    /**
     * Same chain as PlaceholderImageAction except that d gets the fixed id 2130838778. Every image
     * is cropped to a circle.
     */
    public void loadImageUrl(ImageView view, String url) {
        com.a.a.n
                .c(view.getContext())
                .a(url)
                .a(com.a.a.d.b.f.ALL)
                .d(R.drawable.contact_default_avatar)
                .a(new com.a.a.d.d.a.e[]{CircleTransformation.of(view.getContext())})
                .a(view);
    }

    @Override
    public void call(T view, String url) {
        loadImageUrl(view, url);
    }
}
