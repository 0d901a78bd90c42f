package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * Zoomable image view that grows out of where the image stood on screen (the origin) when it
 * opens, and shrinks back into it when it closes.
 */
public class SmoothImageView extends PhotoView {
    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;
    private static final long TRANSFORM_DURATION = 300;

    /**
     * Told the state (STATE_TRANSFORM_IN or STATE_TRANSFORM_OUT) whose transform has ended.
     */
    public interface OnTransformListener {
        void onTransformComplete(int state);
    }

    private int originWidth;
    private int originHeight;
    private int originX;
    private int originY;
    private boolean transforming;
    private OnTransformListener transformListener;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The origin's size and its position on screen.
     */
    public void setOriginInfo(int width, int height, int x, int y) {
        originWidth = width;
        originHeight = height;
        originX = x;
        originY = y;
    }

    public void setOnTransformListener(OnTransformListener listener) {
        transformListener = listener;
    }

    public boolean isTransforming() {
        return transforming;
    }

    public void startEnterAnimation() {
        transform(STATE_TRANSFORM_IN);
    }

    public void startExitAnimation() {
        transform(STATE_TRANSFORM_OUT);
    }

    private void transform(final int state) {
        transforming = true;
        // Posted so that the view is laid out and its size and place are known.
        post(() -> {
            int[] location = new int[2];
            getLocationOnScreen(location);
            float scaleX = getWidth() > 0 && originWidth > 0 ? (float) originWidth / getWidth() : 1f;
            float scaleY = getHeight() > 0 && originHeight > 0 ? (float) originHeight / getHeight() : 1f;
            float dx = originX + originWidth / 2f - (location[0] + getWidth() / 2f);
            float dy = originY + originHeight / 2f - (location[1] + getHeight() / 2f);
            if (state == STATE_TRANSFORM_IN) {
                setScaleX(scaleX);
                setScaleY(scaleY);
                setTranslationX(dx);
                setTranslationY(dy);
                scaleX = scaleY = 1f;
                dx = dy = 0f;
            }
            animate().scaleX(scaleX).scaleY(scaleY).translationX(dx).translationY(dy)
                    .setDuration(TRANSFORM_DURATION)
                    .withEndAction(() -> {
                        transforming = false;
                        if (transformListener != null) {
                            transformListener.onTransformComplete(state);
                        }
                    });
        });
    }
}
