/*
 * Shows the activity's progress bar while an image load runs and hides it when the load completes,
 * fails or is cancelled. Each callback first sets the bar's visibility and then defers to the
 * empty base listener. It reads the activity's progressBar field directly, so that field must be
 * set before any load starts.
 */
package com.bm.ui.circle;

import android.graphics.Bitmap;
import android.view.View;

import com.bm.ui.util.imageload.EmptyImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

class BigImageLoadingListener extends EmptyImageLoadingListener {
    final BigImageTwoActivity activity;

    BigImageLoadingListener(BigImageTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        activity.progressBar.setVisibility(View.GONE);
        super.onLoadingCancelled(imageUri, view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.progressBar.setVisibility(View.GONE);
        super.onLoadingComplete(imageUri, view, loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.progressBar.setVisibility(View.GONE);
        super.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Only the start callback makes the bar visible and the other three all hide it, so with
        // two overlapping loads the first one to end hides the bar.
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onLoadingStarted(imageUri, view);
    }
}
