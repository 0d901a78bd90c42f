package com.bm.presentation.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import rx.subscriptions.SerialSubscription;

/**
 * Row holder whose views are looked up once, from the constructor, by bindViews. The bindings of
 * the current row are kept in one serial subscription, so a rebind replaces the previous ones.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SerialSubscription subscription = new SerialSubscription();

    public BaseViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    protected abstract void bindViews(View itemView);

    public SerialSubscription getSubscription() {
        return subscription;
    }
}
