/*
 * Callback for binding one item into its row view at a given position.
 */
package com.bm.presentation.adapter;

import android.view.View;

public interface ItemBinder<T> {
    void onBind(View itemView, int position, T item);
}
