/*
 * Holds the child-row views that ContactGroupAdapter.getChildView looks up once and stores as the
 * row's tag, so recycled rows skip repeated findViewById calls.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
    public TextView nameView;
    public TextView birthdayView;
    public TextView remarkView;
    public ImageView avatarView;
    public View dividerView;

    final ContactGroupAdapter adapter;

    ChildViewHolder(ContactGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
