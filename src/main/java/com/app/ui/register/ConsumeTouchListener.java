/*
 * One shared, stateless touch listener that hands every event to RegFirstActivity.consumeTouch, so
 * a single instance can serve any number of views.
 */
package com.app.ui.register;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {

	private static final ConsumeTouchListener instance = new ConsumeTouchListener();

	private ConsumeTouchListener() {
	}

	public static View.OnTouchListener getInstance() {
		return instance;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return RegFirstActivity.consumeTouch(v, event);
	}

}
