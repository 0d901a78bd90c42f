/*
 * Image-aware wrapper for the Universal Image Loader that reports an ImageView's configured
 * maximum width and height instead of its measured size, reading them through reflection on the
 * ImageView class's private fields.
 */
package com.bm.ui.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.L;

import java.lang.reflect.Field;

/**
 * getHeight() reports the ImageView's configured mMaxHeight and getWidth() its mMaxWidth, both read by
 * reflection rather than from the measured size.
 */
public class ImageViewSizeLimit extends ImageViewAware {
    public ImageViewSizeLimit(ImageView imageView) {
        super(imageView);
    }

    public ImageViewSizeLimit(ImageView imageView, boolean z) {
        super(imageView, z);
    }

    @Override
    public int getHeight() {
        // Returns 0 when the view has already been collected.
        int readIntField = 0;
        ImageView imageView = (ImageView) this.viewRef.get();
        if (imageView != null) {
            readIntField = readIntField(imageView, "mMaxHeight");
        }
        return readIntField;
    }

    @Override
    public int getWidth() {
        int readIntField = 0;
        ImageView imageView = (ImageView) this.viewRef.get();
        if (imageView != null) {
            readIntField = readIntField(imageView, "mMaxWidth");
        }
        return readIntField;
    }

    /**
     * Any value outside 1 to Integer.MAX_VALUE - 1 becomes 0, as does a missing field or a failed
     * access, which is logged first.
     */
    private static int readIntField(Object obj, String str) {
        try {
            Field declaredField = ImageView.class.getDeclaredField(str);
            declaredField.setAccessible(true);
            int intValue = ((Integer) declaredField.get(obj)).intValue();
            if (intValue > 0 && intValue < Integer.MAX_VALUE) {
                return intValue;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return 0;
    }
}
