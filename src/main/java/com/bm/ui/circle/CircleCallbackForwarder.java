/*
 * Routes input callbacks to the theme-publish activity: text results go to addImage, video results
 * are only shown as a message, and other callbacks keep the base behaviour.
 */
package com.bm.ui.circle;

import com.bm.callback.EmptyInputListener;

class CircleCallbackForwarder extends EmptyInputListener {
    final ThemePublishActivity activity;

    CircleCallbackForwarder(ThemePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String text) {
        activity.addImage(text);
    }

    @Override
    public void onVideo(String text) {
        activity.showMessage(text);
    }
}
