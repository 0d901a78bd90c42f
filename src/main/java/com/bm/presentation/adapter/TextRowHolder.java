/*
 * Plain holder for the three column text views, filled by TextRowAdapter.bindView, plus a
 * reference to its owning adapter.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

class TextRowHolder {
    public TextView dateText;
    public TextView typeText;
    public TextView amountText;
    final TextRowAdapter owner;

    TextRowHolder(TextRowAdapter adapter) {
        this.owner = adapter;
    }
}
