/*
 * Caches a contact row's four views; ContactListAdapter keeps it in the row's tag.
 */
package com.bm.presentation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    public TextView nameView;
    public TextView timeView;
    public ImageView avatarView;
    public TextView markerView;
}
