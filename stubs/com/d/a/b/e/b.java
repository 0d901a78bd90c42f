// Stand-in for the obfuscated Universal Image Loader ImageViewAware, written from its callers in this
// project; it is the real ImageViewAware, with a() the height, b() the width and c the view.
package com.d.a.b.e;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.ref.Reference;

public class b extends ImageViewAware {
    protected Reference<View> c;

    public b(ImageView imageView) {
        super(imageView);
        c = viewRef;
    }

    public b(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
        c = viewRef;
    }

    public int a() {
        return super.getHeight();
    }

    public int b() {
        return super.getWidth();
    }

    @Override
    public int getHeight() {
        return a();
    }

    @Override
    public int getWidth() {
        return b();
    }
}
