/*
 * Caches the eight text and image views of one ThemeListAdapter row in the row's tag; deleteIcon
 * also carries the row's theme id as its own tag.
 */
package com.bm.presentation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ThemeViewHolder
  {
  final ThemeListAdapter adapter;
  public TextView contentText;
  public TextView countText;
  public ImageView deleteIcon;
  public TextView hospitalText;
  public TextView numText;
  public TextView timeText;
  public TextView titleText;
  public ImageView avatarImage;

  ThemeViewHolder(ThemeListAdapter paramThemeListAdapter)
  {
    this.adapter = paramThemeListAdapter;
  }
}
