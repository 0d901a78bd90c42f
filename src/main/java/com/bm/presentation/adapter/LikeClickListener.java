/*
 * Click listener on a circle row's like button. It calls the holder's onLikeClicked, which ignores
 * the click until the holder is bound.
 */
package com.bm.presentation.adapter;

import android.view.View;

final class LikeClickListener implements View.OnClickListener {
    private final CircleItemViewHolder holder;

    private LikeClickListener(CircleItemViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(CircleItemViewHolder holder) {
        return new LikeClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.onLikeClicked(v);
    }
}
