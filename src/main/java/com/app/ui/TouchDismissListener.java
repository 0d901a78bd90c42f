/*
 * Forwards every touch it receives to BaseActivity.onContentTouched and returns that method's
 * result. BaseActivity attaches it to the overlay container.
 */
package com.app.ui;

import android.view.MotionEvent;
import android.view.View;

final class TouchDismissListener implements View.OnTouchListener {
    private final BaseActivity activity;

    private TouchDismissListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public static View.OnTouchListener create(BaseActivity baseActivity) {
        return new TouchDismissListener(baseActivity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onContentTouched(v, event);
    }
}
