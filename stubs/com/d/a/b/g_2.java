// Stand-in for the obfuscated Universal Image Loader ImageLoader, written from its callers in this
// project; it hands on to the one real ImageLoader, which other classes also use by its own name.
package com.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class g_2 {
    private static final g_2 INSTANCE = new g_2();

    private g_2() {
    }

    public static g_2 a() {
        return INSTANCE;
    }

    public void a(j configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    public void a(String uri, ImageView view, d_2 options) {
        ImageLoader.getInstance().displayImage(uri, view, options.options);
    }

    public void a(String uri, ImageView view, d_2 options, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(uri, view, options.options, listener);
    }

    public void a(String uri, ImageAware view, d_2 options, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(uri, view, options.options, listener);
    }
}
