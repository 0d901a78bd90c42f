/*
 * Binds one order row: the username, reserve time and reserve phone properties go to three text
 * views in one subscription group. A row click passes the adapter position and its item to the
 * owning adapter's listener, if set.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.view.View;
import android.widget.TextView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.IOrderModel;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class OrderHolder extends BaseViewHolder {
    private RxView<TextView> titleView, timeView, amountView;
    final OrderAdapter owner;

    public OrderHolder(OrderAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    @Override protected void bindViews(View itemView) {
        titleView = RxView.findById(itemView, R.id.order_username);
        timeView = RxView.findById(itemView, R.id.order_time);
        // amountView points at R.id.phone and shows the reserve phone in bindModel.
        amountView = RxView.findById(itemView, R.id.phone);
        itemView.setOnClickListener(v -> onItemClick(v));
    }

    final void onItemClick(View v) {
        // The position is read twice; both reads happen together on the click, so they agree.
        if (owner.itemClickListener != null)
            owner.itemClickListener.onItemClick(v, getAdapterPosition(), owner.getItem(getAdapterPosition()));
    }

    public void bindModel(IOrderModel model) {
        getSubscription().set(Subscriptions.from(
                titleView.bind(model.getUsername(), RxActions.setText()),
                timeView.bind(model.getReserveTime(), RxActions.setText()),
                amountView.bind(model.getReservePhone(), RxActions.setText())
        ));
    }
}
