/*
 * Plays the header's entry animation once, just before the activity's header is first drawn, and
 * only if the header is visible at that moment.
 */
package com.app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bm.util.AppUtils;

class ActivityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final BaseActivity activity;

    ActivityPreDrawListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the animation runs on the first pre-draw pass only
        // and is not restarted before later frames.
        activity.header.getViewTreeObserver().removeOnPreDrawListener(this);
        if (activity.header.getVisibility() == View.VISIBLE) {
            AppUtils.animateHeaderIn(activity, activity.header);
        }
        // Returning true lets the pending frame draw normally.
        return true;
    }
}
