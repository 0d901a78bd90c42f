package com.app.ui.chat;

import android.view.animation.AnticipateOvershootInterpolator;

import com.bm.util.AppUtils;

/**
 * Animates the search label from a 5 dp offset with alpha 0 to its left position with alpha 255.
 */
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
		// getLeft() is 0 until searchLabel has been laid out.
		AnimState stateEnd = new AnimState(activity, activity.searchLabel.getLeft(), 255);
		com.c.a.as anim = com.c.a.as.a(new AnimStateEvaluator(this), new Object[] { stateStart, stateEnd });

		anim.a(new SearchAnimUpdateListener(this));
		anim.d(1000L);
		anim.a(new SearchAnimEndListener(this));

		anim.a(new AnticipateOvershootInterpolator());
		anim.a();
	}

	/**
	 * Keeps the computed color component from going negative.
	 */
	protected int clampToZero(int val) {
		return val < 0 ? 0 : val;
	}
	
	
}
