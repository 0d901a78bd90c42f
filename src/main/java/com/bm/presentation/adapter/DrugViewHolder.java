package com.bm.presentation.adapter;

import android.widget.TextView;

/**
 * Caches the title view of one DrugAdapter row, kept as the row's tag.
 */
class DrugViewHolder {
    public TextView titleView;

}
