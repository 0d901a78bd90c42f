/*
 * Recycler adapter for commission rows, each a VipCommissionHolder bound to an
 * IVipCommissionModel. It also supplies a header: it inflates the header layout into a
 * VipHeaderHolder and fills the fixed column labels only for position 0.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.presentation.model.IVipCommissionModel;
import com.bm.presentation.adapter.listener.OnItemClickListener;

public class VipCommissionAdapter extends RecyclerBaseAdapter<IVipCommissionModel, VipCommissionHolder>
        implements OnItemClickListener<VipHeaderHolder> {

    public VipCommissionAdapter(Context context) {
        super(context);
    }

    @Override
    protected VipCommissionHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return new VipCommissionHolder(this, v);
    }

    @Override
    public void onBindViewHolder(VipCommissionHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.recomcustomer_item_view;
    }

    @Override
    public String getHeaderType(int position) {
        // Every position reports the same header type, the base class's title.
        return title;
    }

    @Override
    public VipHeaderHolder createHeaderHolder(ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching the view to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recomcustomer_header, parent, false);
        return new VipHeaderHolder(this, view);
    }

    @Override
    public void bindHeaderHolder(VipHeaderHolder holder, int position) {
        // Headers at any other position are left unbound.
        if (position == 0)
            holder.bindStaticLabels();
    }

    @Override
    public int getHeaderOffset(int position) {
        // No extra space above the header.
        return 0;
    }

}
