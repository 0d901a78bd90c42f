package com.bm.ui.util;

/**
 * Slides the slider's views in when posted.
 */
class ShowRunnable implements Runnable {

    private final ViewSlider slider;

    ShowRunnable(ViewSlider slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        slider.animateIn();
    }
}
