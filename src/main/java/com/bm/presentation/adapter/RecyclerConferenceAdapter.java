/*
 * RecyclerView adapter that inflates one conference layout for every view type and binds each
 * row's FormModel through RecyclerItemViewHolder.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.presentation.model.FormModel;

public class RecyclerConferenceAdapter extends RecyclerBaseAdapter {

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        // Routes holder creation through createItemHolder, so a subclass can swap the holder type.
        return createItemHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((RecyclerItemViewHolder) holder, position);
    }

    public RecyclerConferenceAdapter(Context context) {
        super(context);
    }

    protected RecyclerItemViewHolder createItemHolder(ViewGroup parent, View itemView, int itemViewType) {
        return new RecyclerItemViewHolder(this, itemView);
    }

    public void bindItem(RecyclerItemViewHolder holder, final int position) {
        // This calls the base class's onBindViewHolder, not this class's override, which would
        // loop back into bindItem. Base binding runs before the model is bound.
        super.onBindViewHolder(holder, position);
        holder.bind((FormModel) getItem(position));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_recycler_view_for_conference;
    }
}
