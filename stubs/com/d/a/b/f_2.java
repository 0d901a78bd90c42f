// Stand-in for the obfuscated Universal Image Loader DisplayImageOptions.Builder, written from its
// callers in this project; it hands on to the real builder.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** Keeps loaded images in the memory and disk caches. */
    public f_2 d(boolean cache) {
        builder.cacheInMemory(cache).cacheOnDisk(cache);
        return this;
    }

    /** The image shown when loading fails. */
    public f_2 d(int imageRes) {
        builder.showImageOnFail(imageRes);
        return this;
    }

    /** The image shown for an empty address. */
    public f_2 c(int imageRes) {
        builder.showImageForEmptyUri(imageRes);
        return this;
    }

    /** The image shown while loading. */
    public f_2 b(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    public f_2 a(BitmapDisplayer displayer) {
        builder.displayer(displayer);
        return this;
    }

    public d_2 d() {
        return new d_2(builder.build());
    }
}
