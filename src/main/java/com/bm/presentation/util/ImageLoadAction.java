package com.bm.presentation.util;

import com.app.R;

import android.widget.ImageView;

import com.ogaclejapan.rx.binding.RxAction;

final class ImageLoadAction<T extends ImageView> extends RxAction<T, String> {
    /**
     * The same id 2130837740 goes to both j and d. Unlike the other two ImageView actions, no
     * transformation is added.
     */
    public void loadImageFast(ImageView view, String url) {
        com.a.a.n.c(view.getContext())
                .a(url)
                .a(com.a.a.d.b.f.ALL)
                .j(R.drawable.image_loading)
                .d(R.drawable.image_loading)
                .d()
                .a(view);
    }

    @Override
    public void call(T view, String url) {
        loadImageFast(view, url);
    }
}
