/*
 * A RecyclerView holder for one drug row. It binds the model's phone value to the title view
 * through an RxView subscription and applies the adapter's text size. It also forwards row clicks
 * to the adapter's itemClickListener with the position and item.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.ShippingModel;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class DrugRecycleViewHolder extends BaseViewHolder implements View.OnClickListener {
    RxView<TextView> titleView;

    final DrugRecycleAdapter adapter;

    public DrugRecycleViewHolder(DrugRecycleAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    protected void bindViews(View root) {
        titleView
                = RxView.findById(root, R.id.tv_drug_title);

        root.setOnClickListener(this);
    }


    public void bind(final ShippingModel model) {

        this.getSubscription().set(
                Subscriptions.from(
                        titleView.bind(model.getPhone(), RxActions.setText())
                )
        );

        titleView.get().setTextSize(adapter.textSize);
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The position is read when the click happens, so it stays correct after rows above it
            // are inserted or removed.
            int position = getAdapterPosition();
            adapter.itemClickListener.onItemClick(v, position, adapter.getItem(position));
        }
    }

}
