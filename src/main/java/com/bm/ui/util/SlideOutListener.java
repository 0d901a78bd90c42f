/*
 * Listener attached by ViewSlider.animateIn. On start it records EntryMode.OUT and sets animating,
 * and on end it clears animating. Both events are forwarded to the slider's listener, if one is
 * set, after the state is written.
 */
package com.bm.ui.util;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Marks the slider as OUT when its animation starts
 */
class SlideOutListener extends AnimatorListenerAdapter {
	final ViewSlider slider;

	SlideOutListener(ViewSlider slider) {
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
		this.slider.state = EntryMode.OUT;
		slider.animating = true;
		if (slider.listener != null) {
			slider.listener.onAnimationStart(animation);
		}
		super.onAnimationStart(animation);
	}

}
