/*
 * All four callbacks are no-ops, so a subclass can override only the text, file, image or video
 * event it needs.
 */
package com.bm.callback;

/**
 * InputListener 的空实现
 */
public class EmptyInputListener implements InputListener {
    @Override
    public void onText(String text) {

    }

    @Override
    public void onFile(String filePath) {

    }

    @Override
    public void onImage(String imagePath) {

    }

    @Override
    public void onVideo(String videoPath) {

    }
}
