package com.bm.ui.util;

import android.widget.ImageView;

import com.d.a.b.e.b;

import java.lang.reflect.Field;

/**
 * a() reports the ImageView's configured mMaxHeight and b() its mMaxWidth, both read by reflection
 * rather than from the measured size.
 */
public class ImageViewSizeLimit extends b {
    public ImageViewSizeLimit(ImageView imageView) {
        super(imageView);
    }

    public ImageViewSizeLimit(ImageView imageView, boolean z) {
        super(imageView, z);
    }

    @Override // com.d.a.b.e.b
    public int a() {
        int readIntField = 0;
        ImageView imageView = (ImageView) this.c.get();
        // If there is no view, the result is 0.
        if (imageView != null) {
            readIntField = readIntField(imageView, "mMaxHeight");
        }
        return readIntField;
    }

    @Override // com.d.a.b.e.b
    public int b() {
        int readIntField = 0;
        ImageView imageView = (ImageView) this.c.get();
        if (imageView != null) {
            readIntField = readIntField(imageView, "mMaxWidth");
        }
        return readIntField;
    }

    private static int readIntField(Object obj, String str) {
        try {
            Field declaredField = ImageView.class.getDeclaredField(str);
            declaredField.setAccessible(true);
            int intValue = ((Integer) declaredField.get(obj)).intValue();
            // Integer.MAX_VALUE, zero, negative values and any reflection failure all give 0.
            if (intValue > 0 && intValue < Integer.MAX_VALUE) {
                return intValue;
            }
        } catch (Exception e) {
            com.d.a.c.f.a(e);
        }
        return 0;
    }
}
