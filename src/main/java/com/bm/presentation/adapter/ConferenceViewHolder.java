/*
 * Holds the three TextViews of one ConferenceAdapter row, stored as the row's tag.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

class ConferenceViewHolder {

	final ConferenceAdapter owner;

	public TextView titleView;
	public TextView timeView;
    public TextView authorView;

	ConferenceViewHolder(ConferenceAdapter owner) {
		this.owner = owner;
	}
}
