/*
 * Computes screen-coordinate rectangles for a View: either its whole layout box or only the part
 * that is currently visible.
 */
package com.common.view.util;

import android.graphics.Rect;
import android.view.View;

public class ViewBounds
{
    /**
     * Uses the layout width and height, so clipping by parents is ignored. A view at (40, 100)
     * sized 200x50 gives the rect (40, 100, 240, 150).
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

        // Moves the top-left corner to the visible part, converted from window to screen
        // coordinates, so clipping on the top or left is followed by this rect.
        if (visible) {
            final int[] windowLocation = new int[2];
            view.getLocationInWindow(windowLocation);
            bounds.left = visibleRect.left + location[0] - windowLocation[0];
            bounds.top = visibleRect.top + location[1] - windowLocation[1];
            bounds.right = bounds.left + visibleRect.width();
            bounds.bottom = bounds.top + visibleRect.height();
        } else {
            // A fully hidden view gets a zero-size rect at its on-screen location.
            bounds.right = bounds.left;
            bounds.bottom = bounds.top;
        }

        return bounds;
    }
}
