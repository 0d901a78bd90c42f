/*
 * RecyclerView adapter for ICheckItemModel rows. Binding goes from onBindViewHolder to bindItem,
 * which runs the base bind and then passes a BindItemRunnable to AppUtils.runSafely. That runnable
 * calls bindHolder, which fetches the item and passes it, with its position, to
 * CheckItemViewHolder2.bind.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.model.ICheckItemModel;
import com.bm.util.AppUtils;

public class CheckItemAdapter extends RecyclerBaseAdapter<ICheckItemModel, CheckItemViewHolder2> {
    public CheckItemAdapter(Context paramContext) {
        super(paramContext);
    }

    protected CheckItemViewHolder2 createHolder(ViewGroup paramViewGroup, View paramView, int paramInt) {
        return createViewHolder(paramViewGroup, paramView, paramInt);
    }

    protected CheckItemViewHolder2 createViewHolder(ViewGroup paramViewGroup, View paramView, int paramInt) {
        return new CheckItemViewHolder2(this, paramView);
    }

    @Override
    protected int getItemLayoutId(int paramInt) {
        return R.layout.widget_item_layout_check_item;
    }

    /**
     * The base bind runs first; the item binding is packed into a BindItemRunnable so that
     * AppUtils.runSafely executes it.
     */
    public void bindItem(CheckItemViewHolder2 paramCheckItemViewHolder, int paramInt) {
        super.onBindViewHolder(paramCheckItemViewHolder, paramInt);
        AppUtils.runSafely(BindItemRunnable.create(this, paramCheckItemViewHolder, paramInt));
    }

    /**
     * Package-private so BindItemRunnable can call it; the position is also handed to bind, where
     * it decides the divider.
     */
    void bindHolder(CheckItemViewHolder2 paramCheckItemViewHolder, int paramInt) {
        ICheckItemModel localICheckItemModel = (ICheckItemModel) getItem(paramInt);
        paramCheckItemViewHolder.bind(localICheckItemModel, paramInt);
    }

    @Override
    public void onBindViewHolder(CheckItemViewHolder2 paramViewHolder, int paramInt) {
        bindItem((CheckItemViewHolder2) paramViewHolder, paramInt);
    }
}
