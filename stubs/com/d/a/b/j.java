// Stand-in for the obfuscated Universal Image Loader ImageLoaderConfiguration, written from its
// callers in this project; it holds the real configuration that l builds.
package com.d.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class j {
    final ImageLoaderConfiguration configuration;

    j(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }
}
