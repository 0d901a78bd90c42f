/*
 * Applies each animated AnimState to the search label: it fades the text color and shifts the
 * label left by the frame's offset.
 */
package com.app.ui.chat;

import android.graphics.Color;

import com.bm.util.AppUtils;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class SearchAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final SearchAnimRunner owner;

	SearchAnimUpdateListener(SearchAnimRunner runner) {
		super();
		owner = runner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {

		AnimState state = (AnimState) animator.getAnimatedValue();

		AppUtils.logObject(state);

		// The text alpha is 255 - alpha - 20, clamped at 0. For example, state alpha 0 gives 235,
		// and alpha 255 gives -20, which becomes 0, so the text fades out as the state's alpha
		// rises.
		owner.activity.searchLabel.setTextColor(Color.argb(owner.clampToZero(255 - state.alpha - 20), 60, 60, 60));

		// The offset is negated, so a larger offset moves the label further left.
		ViewHelper.setTranslationX(owner.activity.searchLabel, -state.offsetX);
	}

}
