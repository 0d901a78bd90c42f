/*
 * Forwards a click on a circle row's avatar view to the owning DoctorCircleViewHolder's
 * onMoreClicked, which looks up the row's current model.
 */
package com.bm.presentation.adapter;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private final DoctorCircleViewHolder holder;

    private ActionClickListener(DoctorCircleViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(DoctorCircleViewHolder holder) {
        return new ActionClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.onMoreClicked(v);
    }
}
