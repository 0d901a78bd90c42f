/*
 * Runnable that, when run, makes the activity's photo view visible and starts a Universal Image
 * Loader request that loads the activity's url into that view. Load events and download progress
 * go to the activity's two listeners.
 */
package com.bm.ui.circle;

import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

class DelayedImageLoader implements Runnable
{
    final BigImageTwoActivity activity;

    DelayedImageLoader(BigImageTwoActivity paramTwoBigImageActivity)
    {
        activity = paramTwoBigImageActivity;
    }

    @Override
    public void run()
    {
        activity.photoView.setVisibility(View.VISIBLE);

        // Keeps the bitmap in the memory and disk caches and fades it in over 1000 ms once it is
        // decoded.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).displayer(new FadeInBitmapDisplayer(1000)).build();

        ImageLoader.getInstance().displayImage(activity.url, activity.photoView, options, activity.loadingListener, activity.progressListener);

    }
}
