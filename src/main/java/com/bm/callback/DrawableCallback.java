/*
 * Single callback that delivers an Android Drawable to the caller.
 */
package com.bm.callback;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawable(Drawable drawable);
}
