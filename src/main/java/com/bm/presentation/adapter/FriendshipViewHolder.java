/*
 * Holds the head image, name and message views of one FriendshipAdapter row, kept as the row's
 * tag.
 */
package com.bm.presentation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 */
class FriendshipViewHolder {

    public ImageView avatarView;

    public TextView nameView;

    public TextView messageView;

}
