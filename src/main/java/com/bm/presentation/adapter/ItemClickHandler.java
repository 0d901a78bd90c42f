/*
 * Click listener that captures a child holder and the ItemDetailModel it was bound with. A click
 * calls the holder's onItemClick with that item, so the reported item is always the one from the
 * bind that created this listener.
 */
package com.bm.presentation.adapter;

import android.view.View;

import com.bm.presentation.model.ItemDetailModel;

final class ItemClickHandler implements View.OnClickListener {
    private final ItemViewHolder holder;
    private final ItemDetailModel item;

    private ItemClickHandler(ItemViewHolder itemViewHolder, ItemDetailModel itemDetailModel) {
        this.holder = itemViewHolder;
        this.item = itemDetailModel;
    }

    public static View.OnClickListener create(ItemViewHolder itemViewHolder, ItemDetailModel itemDetailModel) {
        return new ItemClickHandler(itemViewHolder, itemDetailModel);
    }

    @Override
    public void onClick(View view) {
        this.holder.onItemClick(this.item, view);
    }
}
