/*
 * Caches the name and hospital text views and the two image views of one UserListAdapter row in
 * the row's tag.
 */
package com.bm.presentation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UserViewHolder
  {
  final UserListAdapter adapter;
  public ImageView avatarImage;
  public ImageView badgeImage;
  public TextView hospitalText;
  public TextView nameText;

  UserViewHolder(UserListAdapter paramUserListAdapter)
  {
    this.adapter = paramUserListAdapter;
  }
}
