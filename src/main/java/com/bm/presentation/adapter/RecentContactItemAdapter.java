/*
 * RecyclerView adapter for RecentContactModel rows using the list_item_recentcontact layout.
 * Binding first runs the base adapter's onBindViewHolder, then hands a RecentContactBindRunnable
 * to AppUtils.runSafely. That runnable calls back into bindItem, which fetches the model at the
 * position and lets the holder bind it.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.model.RecentContactModel;
import com.bm.util.AppUtils;

/**
 * 描述：对话列表适配器
 */
public class RecentContactItemAdapter extends RecyclerBaseAdapter {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return newItemViewHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((RecentContactItemViewHolder) holder, position);
    }

    public RecentContactItemAdapter(Context context) {
        super(context);
    }

    protected RecentContactItemViewHolder newItemViewHolder(ViewGroup parent, View view, int viewType) {
        return new RecentContactItemViewHolder(this, view);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.list_item_recentcontact;
    }

    public void bindItemViewHolder(RecentContactItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppUtils.runSafely(RecentContactBindRunnable.forBinding(this, holder, position));
    }

    void bindItem(RecentContactItemViewHolder holder, int position) {
        // Every item is taken to be a RecentContactModel; any other type would fail this cast.
        RecentContactModel entity = (RecentContactModel) getItem(position);
        holder.bindItem(entity);
    }
}
