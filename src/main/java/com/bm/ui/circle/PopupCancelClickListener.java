/*
 * Click listener that forwards each click, with its view, to the theme-publish activity's
 * onPopupCancelClick; the constructor is private, so instances come only from create.
 */
package com.bm.ui.circle;

import android.view.View;

final class PopupCancelClickListener implements View.OnClickListener {
    private final ThemePublishActivity activity;

    private PopupCancelClickListener(ThemePublishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ThemePublishActivity activity) {
        return new PopupCancelClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onPopupCancelClick(view);
    }
}
