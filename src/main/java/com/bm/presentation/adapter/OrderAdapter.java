/*
 * Adapts IOrderModel rows on top of RecyclerBaseAdapter using the list_item_myorder layout.
 * createViewHolder goes through createHolder to build an OrderHolder, and onBindViewHolder goes
 * through bindOrderHolder, which runs the base binding and then binds the model.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.model.IOrderModel;

public class OrderAdapter extends RecyclerBaseAdapter {

    @Override protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return createHolder(parent, v, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        bindOrderHolder((OrderHolder) holder, index);
    }

    public OrderAdapter(Context context) {
        super(context);
    }

    protected OrderHolder createHolder(ViewGroup parent, View convertView, int viewType) {
        return new OrderHolder(this, convertView);
    }

    public void bindOrderHolder(OrderHolder holder, int index) {
        // Calls super directly; calling this.onBindViewHolder would loop back into this method.
        super.onBindViewHolder(holder, index);
        holder.bindModel((IOrderModel) getItem((index)));
    }

    @Override protected int getItemLayoutId(int viewType) {
        return R.layout.list_item_myorder;
    }
}
