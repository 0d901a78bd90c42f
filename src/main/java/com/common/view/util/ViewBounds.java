package com.common.view.util;

import android.graphics.Rect;
import android.view.View;

public class ViewBounds
{
    /**
     * Screen rectangle of the whole view, including any part clipped by a parent or lying off
     * screen.
     */
    public static Rect getScreenBounds(final View view)
    {
        final int[] location = new int[2];
        view.getLocationOnScreen(location);

        final Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();

        return rect;
    }

    public static Rect getVisibleBounds(View view)
    {
        final int[] location = new int[2];
        view.getLocationOnScreen(location);

        final Rect visibleRect = new Rect();
        final boolean visible = view.getGlobalVisibleRect(visibleRect);

        final Rect bounds = new Rect();
        bounds.left = location[0];
        bounds.top = location[1];

        // Keeps the view's own top-left corner and takes only the visible part's size, so clipping
        // on the top or left shifts this rect away from the truly visible area.
        if (visible) {
            bounds.right = bounds.left + visibleRect.width();
            bounds.bottom = bounds.top + visibleRect.height();
        } else {
            // Nothing visible gives an empty rect at the view's origin.
            bounds.right = bounds.left;
            bounds.bottom = bounds.top;
        }

        return bounds;
    }
}
