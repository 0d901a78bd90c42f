/*
 * Applies a top and bottom offset pair to both the background and the foreground drawable of a
 * load task's ImageView. It is posted through ImageLoader.mainHandler so the drawables change on
 * that handler's thread.
 */
package com.bm.ui.util;

import android.graphics.drawable.Drawable;

class ResizeRunnable implements Runnable {
    final int firstValue;
    final int secondValue;
    final ImageLoadTask owner;

    ResizeRunnable(ImageLoadTask task, int firstValue, int secondValue) {
        owner = task;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        Drawable background = owner.imageView.getBackground();
        owner.applyToDrawable(firstValue, secondValue, background);
        Drawable drawable = owner.imageView.getDrawable();
        owner.applyToDrawable(firstValue, secondValue, drawable);
    }

}
