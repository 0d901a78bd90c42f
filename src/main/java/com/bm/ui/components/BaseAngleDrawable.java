/*
 * Holds the shared paint and angle that subclasses draw with. setAngle invalidates the drawable so
 * the next draw uses the new angle, and alpha and colour filter are applied to the shared paint.
 */
package com.bm.ui.components;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Drawable that draws a share of a full turn: angle runs from 0 to 360.
 */
public abstract class BaseAngleDrawable extends Drawable {

    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float angle;

    public void setAngle(float angle) {
        this.angle = angle;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because a subclass such as the pie leaves the corners of its
        // bounds undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
