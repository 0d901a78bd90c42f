/*
 * A RecyclerView adapter for list_item_guide rows whose items are AccountModel instances. It
 * creates GuideRecycleViewHolder holders, runs the base binding, and then binds the model inside
 * AppUtils.runSafely.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.presentation.model.AccountModel;
import com.bm.util.AppUtils;

public class GuideRecycleAdapter extends RecyclerBaseAdapter {

    /*提供了泛型，需要在这里强转*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createViewHolder creating only GuideRecycleViewHolder instances.
        this.bindItem((GuideRecycleViewHolder) holder, position);
    }

    public GuideRecycleAdapter(Context context) {
        super(context);
    }

    protected GuideRecycleViewHolder createHolder(final ViewGroup parent, final View root, final int viewType) {
        return new GuideRecycleViewHolder(this, root);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(
            final ViewGroup parent,
            final View root,
            final int viewType) {
        return createHolder(parent, root, viewType);
    }

    public void bindItem(final GuideRecycleViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        AppUtils.runSafely(() -> fillHolder(holder, position));
    }

    private void fillHolder(GuideRecycleViewHolder holder, int position) {
        // Every item in this adapter must be an AccountModel for this cast to succeed.
        holder.bind((AccountModel) getItem(position));
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.list_item_guide;
    }
}
