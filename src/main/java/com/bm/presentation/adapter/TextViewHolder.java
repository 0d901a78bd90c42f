/*
 * Holds title, time and author TextViews for a ConferenceAdapter row, with the same fields as
 * ConferenceViewHolder.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

class TextViewHolder {
    final ConferenceAdapter owner;
    public TextView titleView;
    public TextView timeView;
    public TextView authorView;

    TextViewHolder(ConferenceAdapter owner) {
        this.owner = owner;
    }
}
