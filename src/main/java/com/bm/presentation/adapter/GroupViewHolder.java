/*
 * Holds the group-row views that ContactGroupAdapter.getGroupView looks up once and keeps in the
 * row's tag for reuse.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
    public TextView titleView;
    public TextView countView;
    public ImageView iconView;
    public ImageView arrowView;
    public View dividerView;

    final ContactGroupAdapter adapter;

    GroupViewHolder(ContactGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
