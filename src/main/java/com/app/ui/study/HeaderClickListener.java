/*
 * Opens the detail page of a banner entry: on click it reads the ConferenceHeaderItem stored as
 * the view's tag and passes it to the owning ConferenceListFragment3.
 */
package com.app.ui.study;

import android.view.View;

import com.bm.data.entity.ConferenceHeader;

class HeaderClickListener implements View.OnClickListener {
	final ConferenceListFragment3 owner;

	HeaderClickListener(ConferenceListFragment3 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// A tag of another type throws ClassCastException here; a missing tag passes null, which
		// openHeaderDetail ignores.
		ConferenceHeader.ConferenceHeaderItem header = (ConferenceHeader.ConferenceHeaderItem) v.getTag();
		owner.openHeaderDetail(header);
	}
}
