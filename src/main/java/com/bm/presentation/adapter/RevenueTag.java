/*
 * Row cache for RevenueAdapter, holding the name, value and status TextViews.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

class RevenueTag {
	public TextView nameView;
	public TextView valueView;
	public TextView statusView;
    final RevenueAdapter adapter;

    RevenueTag(RevenueAdapter adapter) {
        this.adapter = adapter;
    }
}
