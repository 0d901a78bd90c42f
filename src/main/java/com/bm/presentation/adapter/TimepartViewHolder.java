/*
 * Plain holder for the three views of a time-slot row; TimepartAdapter keeps it in the row's tag,
 * so recycled rows skip the view lookups.
 */
package com.bm.presentation.adapter;

import android.widget.Button;
import android.widget.TextView;

class TimepartViewHolder {

    final TimepartAdapter owner;

    public Button selectButton;    // select_button
    public TextView ampmText;      // ampm_label_view
    public TextView timeText;      // clock_label_view

    TimepartViewHolder(TimepartAdapter owner) {
        this.owner = owner;
    }

}
