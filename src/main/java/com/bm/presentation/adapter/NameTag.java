/*
 * Row cache for NameAdapter, holding a row's name TextView.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

class NameTag {
	public TextView nameView;
    final NameAdapter adapter;

    NameTag(NameAdapter adapter) {
        this.adapter = adapter;
    }
}
