/*
 * Plain holder for the name, message, count and avatar views of one RecentContactAdapter row, plus
 * a reference back to that adapter.
 */
package com.bm.presentation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecentContactHolder {
    public TextView nameView;
    public TextView messageView;
    public TextView countView;
    public ImageView avatar;

    final RecentContactAdapter adapter;

    RecentContactHolder(RecentContactAdapter adapter) {
        this.adapter = adapter;
    }
}
