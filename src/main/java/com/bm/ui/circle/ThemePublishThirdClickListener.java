/*
 * Click listener that hands every click, with its view, to the activity's onButtonClick and keeps
 * no state besides the activity.
 */
package com.bm.ui.circle;

import android.view.View;

class ThemePublishThirdClickListener implements View.OnClickListener {
    final ThemePublishActivity_ activity;

    ThemePublishThirdClickListener(ThemePublishActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}
