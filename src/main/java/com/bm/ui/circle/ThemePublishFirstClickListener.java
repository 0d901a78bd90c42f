/*
 * Click listener that hands every click, with its view, to the activity's onButtonClick and keeps
 * no state besides the activity.
 */
package com.bm.ui.circle;

import android.view.View;

class ThemePublishFirstClickListener implements View.OnClickListener {
    final ThemePublishActivity_ activity;

    ThemePublishFirstClickListener(ThemePublishActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}
