/*
 * Image-load callback that, once a bitmap arrives, resizes the target view via scaleToFit using
 * the bitmap's width and height. It then lets ResizeImageProcessor finish its own completion
 * handling.
 */
package com.bm.f.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bm.ui.util.ResizeImageProcessor;

class ImageLoadingListener extends ResizeImageProcessor {

	ImageLoadingListener(final Context ctx, final ImageView view) {
		super(ctx, view);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		scaleToFit(view, loadedImage.getWidth(), loadedImage.getHeight());
		super.onLoadingComplete(imageUri, view, loadedImage);
	}

}
