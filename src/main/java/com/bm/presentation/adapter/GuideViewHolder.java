package com.bm.presentation.adapter;

import android.widget.TextView;

/**
 * Caches the title and source views of one GuideAdapter row, kept as the row's tag.
 */
class GuideViewHolder {
    public TextView titleView;

    public TextView sourceView;
}
