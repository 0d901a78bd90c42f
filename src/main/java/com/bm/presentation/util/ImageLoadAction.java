package com.bm.presentation.util;

import com.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.widget.ImageView;

import com.ogaclejapan.rx.binding.RxAction;

final class ImageLoadAction<T extends ImageView> extends RxAction<T, String> {
    /**
     * The same id 2130837740 goes to both error and placeholder. Unlike the other two ImageView
     * actions, no transformation is added.
     */
    public void loadImageFast(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.image_loading)
                .placeholder(R.drawable.image_loading)
                .dontAnimate()
                .into(view);
    }

    @Override
    public void call(T view, String url) {
        loadImageFast(view, url);
    }
}
