// Stand-in for the obfuscated Universal Image Loader log utility, written from its callers in this
// project; it hands on to the real L.
package com.d.a.c;

import com.nostra13.universalimageloader.utils.L;

public final class f {
    private f() {
    }

    public static void a(Throwable error) {
        L.e(error);
    }
}
