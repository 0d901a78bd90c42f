/*
 * Fills the commission list's header row with fixed column captions. bindPlaceholders wraps three
 * constant strings in RxProperty and binds them to the name, order-amount and commission views in
 * one subscription group. CommissionAdapter calls it only for header index 0.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.view.View;
import android.widget.TextView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class HeaderHolder extends BaseViewHolder {
    /**
     * patientNameView, commissionAmountView and commissionView map to R.id.name, R.id.payMoney and
     * R.id.commission.
     */
    private RxView<TextView> patientNameView, commissionAmountView, commissionView;
    final CommissionAdapter owner;

    public HeaderHolder(CommissionAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    @Override protected void bindViews(View itemView) {
        patientNameView = RxView.findById(itemView, R.id.name);
        commissionAmountView = RxView.findById(itemView, R.id.payMoney);
        commissionView = RxView.findById(itemView, R.id.commission);
    }

    public void bindPlaceholders() {
        getSubscription().set(Subscriptions.from(
                patientNameView.bind(RxProperty.of("患者姓名"), RxActions.setText()),
                commissionAmountView.bind(RxProperty.of("佣金订单金额（福币）"), RxActions.setText()),
                commissionView.bind(RxProperty.of("佣金（福币）"), RxActions.setText())
        ));
    }
}
