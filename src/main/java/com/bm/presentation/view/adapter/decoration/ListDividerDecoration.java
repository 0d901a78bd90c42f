package com.bm.presentation.view.adapter.decoration;

import android.content.Context;

/**
 * A DividerItemDecoration under the name the list screens use.
 */
public class ListDividerDecoration extends DividerItemDecoration {
    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
