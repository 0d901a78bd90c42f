package com.bm.ui.util;

import com.c.a.a;
import com.c.a.d;

/**
 * Marks the slider as IN when its animation starts
 */
class SlideInListener extends d {
	final ViewSlider slider;

	SlideInListener(ViewSlider slider) {
		this.slider = slider;
	}

	/**
	 * Clears animating before forwarding, so the listener may start another slide.
	 */
	@Override
	public void a(a animation) {
		this.slider.animating = false;
		if (this.slider.listener != null) {
			this.slider.listener.a(animation);
		}
	}

	/**
	 * Sets state IN and animating before forwarding, so the listener sees the new state.
	 */
	@Override
	public void b(a animation) {
		slider.state = EntryMode.IN;
		slider.animating = true;
		if (slider.listener != null) {
			slider.listener.b(animation);
		}
		super.b(animation);
	}

}
