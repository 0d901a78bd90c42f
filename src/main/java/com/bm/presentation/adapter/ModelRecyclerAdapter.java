/*
 * RecyclerView adapter for ConsentModel rows. onBindViewHolder goes to bindItem, which runs the
 * base bind and then calls ModelViewHolder.bind directly with the item at that position.
 * createHolder delegates to createViewHolder, which builds a ModelViewHolder tied to this adapter.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.model.ConsentModel;

public class ModelRecyclerAdapter extends RecyclerBaseAdapter<ConsentModel,ModelViewHolder>
{
    public ModelRecyclerAdapter(Context paramContext)
    {
        super(paramContext);
    }

    protected ModelViewHolder createHolder(ViewGroup paramViewGroup, View paramView, int paramInt) {
        return createViewHolder(paramViewGroup, paramView, paramInt);
    }

    protected ModelViewHolder createViewHolder(ViewGroup paramViewGroup, View paramView, int paramInt) {
        return new ModelViewHolder(this, paramView);
    }

    @Override
    protected int getItemLayoutId(int paramInt) {
        return R.layout.widget_item_layout_model;
    }

    public void bindItem(ModelViewHolder paramViewHolder, int paramInt) {
        // The base bind runs before the item's own bindings are set up.
        super.onBindViewHolder(paramViewHolder, paramInt);
        ConsentModel localConsentModel = (ConsentModel)getItem(paramInt);
        paramViewHolder.bind(localConsentModel);
    }

    @Override
    public void onBindViewHolder(ModelViewHolder paramViewHolder, int paramInt) {
        bindItem((ModelViewHolder)paramViewHolder, paramInt);
    }
}
