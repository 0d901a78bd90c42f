/*
 * Caches the date text view of one DateHeaderAdapter row in the row's tag.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

class DateViewHolder
  {
  final DateHeaderAdapter adapter;
  public TextView dateText;

  DateViewHolder(DateHeaderAdapter paramDateHeaderAdapter)
  {
    this.adapter = paramDateHeaderAdapter;
  }
}
