/*
 * Universal Image Loader progress listener whose one callback ignores every progress update, for
 * calls that require a listener.
 */
package com.bm.ui.util.imageload;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class EmptyImageLoadingProgressListener implements ImageLoadingProgressListener {

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {

    }
}
