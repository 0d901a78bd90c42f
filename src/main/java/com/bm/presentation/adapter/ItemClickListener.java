/*
 * Click listener set on each circle row view. It forwards the click to the holder's onItemClicked,
 * which resolves the current item.
 */
package com.bm.presentation.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final DoctorCircleViewHolder holder;

    private ItemClickListener(DoctorCircleViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(DoctorCircleViewHolder holder) {
        return new ItemClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.onItemClicked(v);
    }
}
