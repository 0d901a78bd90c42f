/*
 * Plays the header's entry animation once, when the header is first about to draw, and skips it if
 * the header is not visible.
 */
package com.app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bm.util.AppUtils;

class HeaderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final BaseFragmentActivity activity;

	HeaderPreDrawListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// Removes itself first, so this runs on the first pre-draw pass only; returning true lets
		// that draw go ahead.
		activity.header.getViewTreeObserver().removeOnPreDrawListener(this);
		if(activity.header.getVisibility() == View.VISIBLE) {
			AppUtils.animateHeaderIn(activity, activity.header);
		}
		return true;
	}
}
