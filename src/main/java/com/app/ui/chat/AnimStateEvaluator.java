/*
 * Lets the animator blend two AnimState values into a new frame, which SearchAnimRunner uses to
 * move and fade the search label.
 */
package com.app.ui.chat;

import com.nineoldandroids.animation.TypeEvaluator;

class AnimStateEvaluator implements TypeEvaluator<AnimState> {

	final SearchAnimRunner owner;

	AnimStateEvaluator(SearchAnimRunner runner) {
		super();
		owner = runner;
	}

	// 按进度在起止状态之间线性插值
	@Override
	public AnimState evaluate(float fraction, AnimState start, AnimState end) {
		// Each field is computed as start + (end - start) * fraction and then truncated by the int
		// cast. For example, offsets 10 and 110 at fraction 0.5 give 60. A fraction outside 0..1,
		// which an overshooting interpolator produces, pushes the result past either end.
		AnimState res = new AnimState(owner.activity, (int) (start.offsetX + (end.offsetX - start.offsetX) * fraction),
				(int) (start.alpha + (end.alpha - start.alpha) * fraction));
		return res;
	}

}
