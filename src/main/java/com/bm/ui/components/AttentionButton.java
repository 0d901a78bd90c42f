/*
 * A Button that switches between the background it had when built and an alternate background
 * resource set in XML, depending on an attention flag. All constructors lead to the three-argument
 * one, which saves the starting background before it reads the attributes. setAttention stores the
 * flag and then applies the matching background at once.
 */
package com.bm.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.bm.common.Debugger;
import com.tornenix.yixin.R;

public class AttentionButton extends Button {

    /**
     * Starts false, so a new button shows its normal background until setAttention(true) is
     * called.
     */
    private boolean attended = false;

    /**
     * Saved once, in the constructor, and put back each time attention is cleared.
     */
    private Drawable normalBackground;
    /**
     * -1 means no alternate resource was set; in that case turning attention on leaves the current
     * background as it is.
     */
    private int backgroundResId = -1;

    public AttentionButton(Context context) {
        this(context, null);
    }

    public AttentionButton(Context context, AttributeSet attrs) {
        // Passing the platform buttonStyle as the default style keeps the standard button look for
        // views inflated from XML.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public AttentionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        normalBackground = getBackground();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AttentionButton);
        int cnt = array.getIndexCount();
        for (int i = 0; i < cnt; i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                case 0:
                    // Case 0 is the first entry of the AttentionButton styleable; when the
                    // attribute is missing, the field keeps -1.
                    backgroundResId = array.getResourceId(attr, -1);
                    System.out.println("");
                    break;
            }
        }
        array.recycle();
    }

    public void setAttention(boolean attention) {
        attended = attention;
        applyBackground();
    }

    private void applyBackground() {
        if (attended) {
            if (backgroundResId != -1) {
                Debugger.verbose("attendedBg:" + backgroundResId);
                Debugger.verbose("Resid:2130837594");
                setBackgroundResource(backgroundResId);
            }
        } else {
            // Puts back the drawable saved in the constructor, so any background set elsewhere
            // since then is replaced.
            setBackgroundDrawable(normalBackground);
        }
    }

    public boolean isAttended() {
        return attended;
    }
}
