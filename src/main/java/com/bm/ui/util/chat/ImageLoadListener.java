package com.bm.ui.util.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bm.ui.util.ResizeImageProcessor;

/**
 * Load callback for one picture; the owner is stored, but onLoadingComplete() only delegates to the
 * parent class.
 */
class ImageLoadListener extends ResizeImageProcessor {
	final ImageMessageViewFactory owner;

	ImageLoadListener(ImageMessageViewFactory owner, Context context,
			ImageView view) {
		super(context, view);
		this.owner = owner;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);

	}
}
