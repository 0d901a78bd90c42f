/*
 * Click listener that forwards every click, with its view, to onBackClick of the held
 * DrugActivityNew_.
 */
package com.app.ui.study;

import android.view.View;

class DrugActivityNewClickListener implements View.OnClickListener {
    final DrugActivityNew_ activity;

    DrugActivityNewClickListener(DrugActivityNew_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
