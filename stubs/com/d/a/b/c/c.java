// Stand-in for the obfuscated Universal Image Loader RoundedBitmapDisplayer, written from its callers
// in this project; it is the real displayer.
package com.d.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class c extends RoundedBitmapDisplayer {
    public c(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }
}
