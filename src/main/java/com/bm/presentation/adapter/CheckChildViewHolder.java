/*
 * Holds the divider and the three text views of one CheckChildAdapter row, so they are looked up
 * once per row view and kept in its tag.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.TextView;

class CheckChildViewHolder
  {
  final CheckChildAdapter adapter;
  public View levelDivider;
  public TextView projectNameText;
  public TextView projectValueText;
  public TextView unitText;

  CheckChildViewHolder(CheckChildAdapter paramCheckChildAdapter)
  {
    this.adapter = paramCheckChildAdapter;
  }
}
