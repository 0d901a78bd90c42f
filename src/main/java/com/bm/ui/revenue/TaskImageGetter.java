/*
 * Supplies images for the task description HTML. Each img source is opened as a file from the
 * app's assets and turned into a drawable, and its intrinsic size is scaled through
 * AppUtils.dipToPx.
 */
package com.bm.ui.revenue;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.bm.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;

class TaskImageGetter implements Html.ImageGetter {
	final TaskRevenueDetailActivity activity;

	TaskImageGetter(TaskRevenueDetailActivity taskrevenuedetailactivity) {
		activity = taskrevenuedetailactivity;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable d;
		InputStream in;
		try {
			in = activity.getAssets().open(source);
			d = Drawable.createFromStream(in, source);
			in.close();
			// The bounds treat the intrinsic width and height as dp values, so an image 20 wide
			// gets the pixel width that dipToPx(20) returns.
			d.setBounds(0, 0,
					AppUtils
							.dipToPx(activity.getApplicationContext(),
									d.getIntrinsicWidth()), AppUtils.dipToPx(
							activity.getApplicationContext(), d
									.getIntrinsicHeight()));
		} catch (IOException e) {
			e.printStackTrace();
			// If the asset is missing or cannot be read, the getter returns null.
			d = null;
		}
		return d;
	}
}
