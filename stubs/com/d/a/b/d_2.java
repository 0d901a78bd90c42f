// Stand-in for the obfuscated Universal Image Loader DisplayImageOptions, written from its callers in
// this project; it holds the real options that f_2 builds.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
