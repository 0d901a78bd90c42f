/*
 * Fills the whole view with aniBackColor and draws a ring in aniForeColor at its centre. The
 * ring's radius is twice radius in density-scaled pixels, capped at half the view's height. While
 * the status is REFRESHING, the view posts itself every 50 ms, turning the arc by 30 degrees each
 * time and drawing it as a 270-degree arc; in PULL_DOWN it draws the whole circle. The status is
 * an RxProperty, so other code can observe its changes.
 */
package com.bm.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Pull indicator of CircleRefreshLayout: a filled strip with a circle whose arc turns while it
 * refreshes. When the refresh is stopped it reports PULL_DOWN and runs the done callback.
 */
public class RefreshView extends View implements Runnable {

    /**
     * These static defaults are read only when a view is created, so later changes reach new views
     * but not existing ones.
     */
    public static int backColor = 0xff1abc9c;
    public static int foreColor = 0xffffffff;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final RxProperty<PullState> status = RxProperty.of(PullState.PULL_DOWN);
    private int aniBackColor = backColor;
    private int aniForeColor = foreColor;
    private int radius = 6;
    private int startAngle;
    private Runnable onViewAniDone;

    public RefreshView(Context context) {
        super(context);
    }

    public void setAniBackColor(int color) {
        aniBackColor = color;
        invalidate();
    }

    public void setAniForeColor(int color) {
        aniForeColor = color;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setOnViewAniDone(Runnable onViewAniDone) {
        this.onViewAniDone = onViewAniDone;
    }

    public RxProperty<PullState> getStatus() {
        return status;
    }

    public boolean isReady() {
        return status.get() == PullState.PULL_DOWN;
    }

    public void startRefresh() {
        status.set(PullState.REFRESHING);
        // Removing pending posts first stops a second start from running two loops at once, which
        // would make the arc spin twice as fast.
        removeCallbacks(this);
        post(this);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            startRefresh();
        } else {
            removeCallbacks(this);
            status.set(PullState.PULL_DOWN);
            invalidate();
            // The callback runs on every stop, even when no refresh was running.
            if (onViewAniDone != null) {
                onViewAniDone.run();
            }
        }
    }

    @Override
    public void run() {
        // 30 degrees every 50 ms makes one full turn in 600 ms.
        startAngle = (startAngle + 30) % 360;
        invalidate();
        if (status.get() == PullState.REFRESHING) {
            postDelayed(this, 50L);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(aniBackColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // With radius 6 at density 2 this gives 24 px, which is kept only when the view is at
        // least 48 px tall.
        float r = Math.min(radius * getResources().getDisplayMetrics().density * 2, getHeight() / 2f);
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcBounds.set(cx - r, cy - r, cx + r, cy + r);
        paint.setColor(aniForeColor);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is a quarter of the radius: 6 px for a 24 px ring.
        paint.setStrokeWidth(r / 4);
        canvas.drawArc(arcBounds, startAngle, status.get() == PullState.REFRESHING ? 270 : 360, false, paint);
    }
}
