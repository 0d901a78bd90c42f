/*
 * A RecyclerView adapter that inflates list_item_drug rows and binds each ShippingModel item
 * through a DrugRecycleViewHolder. The holder also reads the textSize field kept here.
 * onBindViewHolder casts the holder, runs the base binding, and then fills the holder inside
 * AppUtils.runSafely.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.presentation.model.ShippingModel;
import com.bm.util.AppUtils;

public class DrugRecycleAdapter extends RecyclerBaseAdapter {

    /*提供了泛型，需要在这里强转*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because createViewHolder only makes DrugRecycleViewHolder instances,
        // through createHolder.
        this.bindItem((DrugRecycleViewHolder) holder, position);
    }

    public DrugRecycleAdapter(Context context) {
        super(context);
    }

    protected DrugRecycleViewHolder createHolder(final ViewGroup parent, final View root, final int viewType) {
        return new DrugRecycleViewHolder(this, root);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(
            final ViewGroup parent,
            final View root,
            final int viewType) {
        return createHolder(parent, root, viewType);
    }

    public void bindItem(final DrugRecycleViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        AppUtils.runSafely(() -> fillHolder(holder, position));
    }

    private void fillHolder(DrugRecycleViewHolder holder, int position) {
        // Every item in this adapter must be a ShippingModel for this cast to succeed.
        holder.bind((ShippingModel) getItem(position));
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.list_item_drug;
    }

    /**
     * Defaults to 15. setTextSize does not redraw the list, so each row picks up a new value the
     * next time it is bound.
     */
    int textSize = 15;

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
