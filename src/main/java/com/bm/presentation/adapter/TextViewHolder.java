package com.bm.presentation.adapter;

import android.widget.TextView;

/**
 * Caches a row's three text views so binding skips repeated lookups.
 */
class TextViewHolder {
    final TextListAdapter owner;
    public TextView titleView;
    public TextView timeView;
    public TextView authorView;

    TextViewHolder(TextListAdapter owner) {
        this.owner = owner;
    }
}
