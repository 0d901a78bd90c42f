/*
 * An ImageView that shows a frame animation while some playback runs and then goes back to its
 * earlier image. startFrames saves the current drawable, swaps in the start resource if one was
 * set, and starts the drawable if it is an AnimationDrawable. stopFrames stops that animation and
 * restores the saved drawable. Calls are meant to be paired as start, then stop.
 */
package com.bm.ui.components;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AudioView extends ImageView {

    private Drawable defaultDrawable;
    /**
     * -1 means no start resource, so startFrames animates whatever drawable is already shown.
     */
    private int startResourceId = -1;

    public AudioView(Context context) {
        this(context, null);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartResourceId(int startResId) {
        startResourceId = startResId;
    }

    public void startFrames() {
        // Saved again on every call, so a second startFrames without stopFrames in between would
        // save the animation itself as the default.
        defaultDrawable = getDrawable();
        if (startResourceId != -1) {
            setImageResource(startResourceId);
        }
        Drawable startDrawable = getDrawable();
        if (startDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) startDrawable).start();
        }
    }

    public void stopFrames() {
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        // If startFrames was never called, defaultDrawable is null and the image is cleared.
        setImageDrawable(defaultDrawable);
    }
}
