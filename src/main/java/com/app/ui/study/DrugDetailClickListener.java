/*
 * Forwards a click to onBackClicked, which finishes the activity only for the header back button.
 */
package com.app.ui.study;

import android.view.View;

class DrugDetailClickListener implements View.OnClickListener {

	private final DrugDetailActivityNew_ activity;

	DrugDetailClickListener(DrugDetailActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackClicked(view);
	}
}
