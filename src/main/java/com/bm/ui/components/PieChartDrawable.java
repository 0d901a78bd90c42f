package com.bm.ui.components;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Load progress shown as a pie: a back circle with the loaded share drawn over it.
 */
public class PieChartDrawable extends OffsetDrawable {

    private final int foreColor;
    private final int backColor;
    private final RectF oval = new RectF();

    public PieChartDrawable(int foreColor, int backColor) {
        this.foreColor = foreColor;
        this.backColor = backColor;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        oval.set(bounds);
        paint.setColor(backColor);
        canvas.drawOval(oval, paint);
        paint.setColor(foreColor);
        canvas.drawArc(oval, -90, angle, true, paint);
    }
}
