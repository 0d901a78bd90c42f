/*
 * Passing progressBarStyleHorizontal as the default style attribute makes the bar draw in the
 * platform's horizontal style.
 */
package com.bm.ui.components;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Thin horizontal progress bar.
 */
public class IndeterminateProgressBar extends ProgressBar {

    public IndeterminateProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }
}
