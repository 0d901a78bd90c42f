/*
 * Binds one commission row by tying the model's name, time and amount properties to three text
 * views in a single subscription group. A click sends the row's adapter position and its item to
 * the owning adapter's listener, if one is set.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.view.View;
import android.widget.TextView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.IMallCommissionModel;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class CommissionHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * nameView, timeView and amountView map to R.id.name, R.id.time and R.id.money.
     */
    public RxView<TextView> nameView, timeView, amountView;
    final CommissionAdapter owner;

    public CommissionHolder(CommissionAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    @Override protected void bindViews(View itemView) {
        nameView = RxView.findById(itemView, R.id.name);
        timeView = RxView.findById(itemView, R.id.time);
        amountView = RxView.findById(itemView, R.id.money);
        itemView.setOnClickListener(this);
    }

    public void bindModel(IMallCommissionModel model) {
        getSubscription().set(Subscriptions.from(
                nameView.bind(model.getName(), RxActions.setText()),
                timeView.bind(model.getTime(), RxActions.setText()),
                amountView.bind(model.getAmount(), RxActions.setText())
        ));
    }

    @Override public void onClick(View v) {
        // The position is only read when a listener exists, so clicks do nothing without one.
        if (owner.itemClickListener != null) {
            int index = getAdapterPosition();
            owner.itemClickListener.onItemClick(v, index, owner.getItem(index));
        }
    }
}
