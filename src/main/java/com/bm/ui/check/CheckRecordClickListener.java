/*
 * Click listener tied to one record activity: it forwards each click, together with the clicked
 * view, to that activity's onBackClick.
 */
package com.bm.ui.check;

import android.view.View;

class CheckRecordClickListener implements View.OnClickListener {

	final CheckRecordActivityNew_ activity;

	CheckRecordClickListener(CheckRecordActivityNew_ ctrl) {
		activity = ctrl;
	}

	@Override
	public void onClick(View view) {
		activity.onBackClick(view);
	}

}
