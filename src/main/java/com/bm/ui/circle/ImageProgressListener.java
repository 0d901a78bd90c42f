/*
 * Mirrors image-download progress onto the activity's progress bar. Each update sets the bar's
 * progress to the current byte count and its maximum to the total, then passes the call on to the
 * empty base listener.
 */
package com.bm.ui.circle;

import android.view.View;

import com.bm.ui.util.imageload.EmptyImageLoadingProgressListener;

class ImageProgressListener extends EmptyImageLoadingProgressListener
{
  final BigImageTwoActivity activity;

  ImageProgressListener(BigImageTwoActivity paramBigImageTwoActivity)
  {
    this.activity = paramBigImageTwoActivity;
  }

  @Override
  public void onProgressUpdate(String paramString, View paramView, int paramInt1, int paramInt2)
  {
    this.activity.progressBar.setProgress(paramInt1);
    this.activity.progressBar.setMax(paramInt2);
    super.onProgressUpdate(paramString, paramView, paramInt1, paramInt2);
  }
}
