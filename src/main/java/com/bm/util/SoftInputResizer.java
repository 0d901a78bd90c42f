/*
 * Adds a global-layout listener to the first child of the activity's content frame. On each layout
 * pass the listener sets that view's height to the window's visible height and requests a new
 * layout. lastHeight holds the last height applied.
 */
package com.bm.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps an activity's content above the soft keyboard: whenever the visible part of the window
 * changes, the content view's height becomes the visible height.
 */
public class SoftInputResizer implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View content;
    private final ViewGroup.LayoutParams params;
    private int lastHeight;

    private SoftInputResizer(View content) {
        this.content = content;
        this.params = content.getLayoutParams();
    }

    public static void attach(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        View content = frame.getChildAt(0);
        // An activity with no content view yet has no child, and then nothing is attached.
        if (content != null) {
            content.getViewTreeObserver().addOnGlobalLayoutListener(new SoftInputResizer(content));
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int height = visible.bottom - visible.top;
        // Skipping a height equal to the last one keeps requestLayout from firing this listener
        // again and again; a zero height is ignored.
        if (height > 0 && height != lastHeight) {
            params.height = height;
            content.requestLayout();
            lastHeight = height;
        }
    }
}
