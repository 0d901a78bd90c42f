// Stand-in for the obfuscated Universal Image Loader ImageLoadingProgressListener, written from its
// callers in this project; it is the real listener.
package com.d.a.b.f;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public interface b extends ImageLoadingProgressListener {
}
