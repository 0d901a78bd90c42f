/*
 * Listener attached by ViewSlider.animateOut. On start it records EntryMode.IN and sets animating,
 * and on end it clears animating. Both events are then forwarded to the slider's listener when one
 * is set.
 */
package com.bm.ui.util;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Marks the slider as IN when its animation starts
 */
class SlideInListener extends AnimatorListenerAdapter {
	final ViewSlider slider;

	SlideInListener(ViewSlider slider) {
		this.slider = slider;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.slider.animating = false;
		if (this.slider.listener != null) {
			this.slider.listener.onAnimationEnd(animation);
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// The state is written before forwarding, so the slider's listener already sees IN.
		slider.state = EntryMode.IN;
		slider.animating = true;
		if (slider.listener != null) {
			slider.listener.onAnimationStart(animation);
		}
		super.onAnimationStart(animation);
	}

}
