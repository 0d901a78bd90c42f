/*
 * Animates the search label from an offset of 5dp and alpha 0 to its laid-out left edge and alpha
 * 255 over one second. AnimStateEvaluator produces the frames between. SearchAnimUpdateListener
 * applies each frame to the label's color and translation, and SearchAnimEndListener shows the
 * input once the animation finishes.
 */
package com.app.ui.chat;

import android.view.animation.AnticipateOvershootInterpolator;

import com.bm.util.AppUtils;
import com.nineoldandroids.animation.ValueAnimator;

class SearchAnimRunner implements Runnable {
	
	final PatientListSearchActivity activity;
	
	SearchAnimRunner(PatientListSearchActivity activity) {
		super();
		this.activity = activity;
	}

	// 搜索标签的位移与渐变动画，结束后显示输入框
	@Override
	public void run() {

		AnimState stateStart = new AnimState(activity, AppUtils.dipToPx(activity.getApplicationContext(), 5), 0);
		// getLeft() is 0 before layout, so this must run after the label has been laid out to get
		// a real end offset.
		AnimState stateEnd = new AnimState(activity, activity.searchLabel.getLeft(), 255);
		ValueAnimator anim = ValueAnimator.ofObject(new AnimStateEvaluator(this), new Object[] { stateStart, stateEnd });

		anim.addUpdateListener(new SearchAnimUpdateListener(this));
		anim.setDuration(1000L);
		anim.addListener(new SearchAnimEndListener(this));

		// The anticipate-overshoot curve dips below 0 and rises above 1 on the way, so alpha
		// briefly leaves 0..255. That is why clampToZero is needed.
		anim.setInterpolator(new AnticipateOvershootInterpolator());
		anim.start();
	}

	/**
	 * Maps negative values to 0 and keeps others, for example -20 becomes 0 and 35 stays 35.
	 */
	protected int clampToZero(int val) {
		return val < 0 ? 0 : val;
	}
	
	
}
