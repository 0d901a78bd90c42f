package com.bm.presentation.adapter.base.holder;

import android.support.v7.widget.RecyclerView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;

import rx.subscriptions.Subscriptions;

/**
 * Drops the bindings a holder keeps, when it is recycled or its adapter is released.
 */
public final class HolderRecycler {
    private HolderRecycler() {
    }

    public static void release(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).getSubscription().set(Subscriptions.empty());
        }
    }
}
