/*
 * Adapts IMallCommissionModel rows plus a column-header row on top of RecyclerBaseAdapter. Row
 * views go through createViewHolder to createHolder, which builds a CommissionHolder, and are
 * bound by onBindViewHolder through bindCommissionHolder. Header views are inflated by
 * createHeaderHolder and filled by bindHeader. Clicks on rows reach itemClickListener through
 * CommissionHolder.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.adapter.listener.OnItemClickListener;
import com.bm.presentation.model.IMallCommissionModel;

public class CommissionAdapter extends RecyclerBaseAdapter implements OnItemClickListener {

    @Override protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return createHolder(parent, v, viewType);
    }

    @Override public void bindHeaderHolder(RecyclerView.ViewHolder holder, int index) {
        bindHeader((HeaderHolder)holder, index);
    }

    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parentView) {
        return createHeaderHolder(parentView);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        bindCommissionHolder((CommissionHolder) holder, index);
    }

    /**
     * No extra space above the header.
     */
    @Override public int getHeaderOffset(int index) {
        return 0;
    }

    public CommissionAdapter(Context context) {
        super(context);
    }

    protected CommissionHolder createHolder(ViewGroup parent, View convertView, int viewType) {
        return new CommissionHolder(this, convertView);
    }

    public void bindCommissionHolder(CommissionHolder holder, int index) {
        // Calls super directly; calling this.onBindViewHolder would loop back into this method.
        super.onBindViewHolder(holder, index);
        holder.bindModel((IMallCommissionModel)getItem((index)));
    }

    @Override protected int getItemLayoutId(int viewType) {
        return R.layout.list_item_vipcommission;
    }

    /**
     * Returns the inherited title for every index, so all header positions share one type.
     */
    @Override public String getHeaderType(int index) {
        return title;
    }

    public HeaderHolder createHeaderHolder(ViewGroup parent) {
        // Inflates against the parent without attaching, so the header gets the parent's layout
        // params and the RecyclerView adds it itself.
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vipcommission_header, parent, false);
        return new HeaderHolder(this, headerView);
    }

    public void bindHeader(HeaderHolder holder, int index) {
        // Only the header at index 0 gets its labels; other indices are left as inflated.
        if (index == 0) holder.bindPlaceholders();
    }
}
