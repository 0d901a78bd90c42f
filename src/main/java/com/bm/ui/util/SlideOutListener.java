package com.bm.ui.util;

import com.c.a.a;
import com.c.a.d;

/**
 * Marks the slider as OUT when its animation starts
 */
class SlideOutListener extends d {
	final ViewSlider slider;

	SlideOutListener(ViewSlider slider) {
		this.slider = slider;
	}

	/**
	 * Clears animating before forwarding, so the listener can begin the next slide.
	 */
	@Override
	public void a(a animation) {
		this.slider.animating = false;
		if (this.slider.listener != null) {
			this.slider.listener.a(animation);
		}
	}

	/**
	 * Sets state OUT and animating before forwarding, so the listener sees the updated values.
	 */
	@Override
	public void b(a animation) {
		this.slider.state = EntryMode.OUT;
		slider.animating = true;
		if (slider.listener != null) {
			slider.listener.b(animation);
		}
		super.b(animation);
	}

}
