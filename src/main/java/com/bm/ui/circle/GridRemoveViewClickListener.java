/*
 * Click listener that removes the clicked view itself from the grid layout it was created with, so
 * each click removes only the view this listener is attached to; create is its only factory.
 */
package com.bm.ui.circle;

import android.support.v7.widget.GridLayout;
import android.view.View;

final class GridRemoveViewClickListener implements View.OnClickListener {
    private final GridLayout layout;

    private GridRemoveViewClickListener(GridLayout layout) {
        this.layout = layout;
    }

    public static View.OnClickListener create(GridLayout layout) {
        return new GridRemoveViewClickListener(layout);
    }

    @Override
    public void onClick(View view) {
        layout.removeView(view);
    }
}
