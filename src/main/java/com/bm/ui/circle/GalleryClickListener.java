/*
 * Click listener that forwards each click, with its view, to the theme-publish activity's
 * onGalleryClick; the constructor is private, so create is the only way to build one.
 */
package com.bm.ui.circle;

import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
    private final ThemePublishActivity activity;

    private GalleryClickListener(ThemePublishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ThemePublishActivity activity) {
        return new GalleryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onGalleryClick(view);
    }
}
