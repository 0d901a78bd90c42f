/*
 * Recycler adapter that shows MessageModel rows in the video list item layout, creating a
 * BannerListHolder for each row and binding the model at each position into it.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.presentation.model.MessageModel;

public class BannerListAdapter
        extends RecyclerBaseAdapter<MessageModel, BannerListHolder> {

    public BannerListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BannerListHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return new BannerListHolder(this, v);
    }

    @Override
    public void onBindViewHolder(BannerListHolder holder, int position) {
        // The base class's bind runs before the holder binds this position's model.
        super.onBindViewHolder(holder, position);
        holder.bind((MessageModel) getItem(position));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.video_list_item_view;
    }

}
