// Part of the Glide stand-in (com.a.a.n), written from its callers in this project: the request that
// a url starts, handing each setting on to the real Glide request builder.
package com.a.a;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class DrawableRequest {
    private DrawableRequestBuilder<String> request;

    DrawableRequest(DrawableRequestBuilder<String> request) {
        this.request = request;
    }

    public DrawableRequest a(com.a.a.d.b.f strategy) {
        request = request.diskCacheStrategy(DiskCacheStrategy.valueOf(strategy.name()));
        return this;
    }

    /** The image shown while loading. */
    public DrawableRequest d(int placeholderRes) {
        request = request.placeholder(placeholderRes);
        return this;
    }

    /** The image shown when loading fails. */
    public DrawableRequest j(int errorRes) {
        request = request.error(errorRes);
        return this;
    }

    @SuppressWarnings("unchecked")
    public DrawableRequest a(com.a.a.d.d.a.e[] transformations) {
        request = request.bitmapTransform((Transformation[]) transformations);
        return this;
    }

    /** Shows the image at once, without the fade. */
    public DrawableRequest d() {
        request = request.dontAnimate();
        return this;
    }

    /** Fades the image in over the given milliseconds. */
    public DrawableRequest b(int duration) {
        request = request.crossFade(duration);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
