/*
 * Forwards touches on the view it is attached to into the activity's onOverlayTouch, whose return
 * value tells Android whether the touch was consumed.
 */
package com.app.ui;

import android.view.MotionEvent;
import android.view.View;

final class ActivityTouchListener implements View.OnTouchListener {

	private final BaseFragmentActivity activity;

	private ActivityTouchListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	public static View.OnTouchListener create(BaseFragmentActivity activity) {
		return new ActivityTouchListener(activity);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.onOverlayTouch(v, event);
	}
}
