/*
 * Callback that receives a clicked child item and its adapter position.
 */
package com.bm.presentation.adapter;

import com.bm.presentation.model.ItemDetailModel;

public interface ItemClickListener4 {
    void onItemClicked(ItemDetailModel item, int pos);
}
