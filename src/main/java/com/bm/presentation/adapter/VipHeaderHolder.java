/*
 * Header holder for the commission list that writes fixed column labels for patient name, purchase
 * period and commission into three text views.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class VipHeaderHolder extends BaseViewHolder {

    final VipCommissionAdapter owner;

    private RxView<TextView> patientNameText;
    private RxView<TextView> expiryText;
    private RxView<TextView> commissionText;

    public VipHeaderHolder(VipCommissionAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    @Override
    protected void bindViews(View itemView) {

        patientNameText = RxView.findById(itemView, R.id.patient_name_text_view);
        expiryText = RxView.findById(itemView, R.id.vip_expiry_label);
        commissionText = RxView.findById(itemView, R.id.vip_commission_label);

    }

    public void bindStaticLabels() {

        // Each label is a constant RxProperty, so its binding sets the text once; all three go
        // into one composite subscription.
        getSubscription().set(Subscriptions.from(

                patientNameText.bind(RxProperty.of("患者姓名"), RxActions.setText()),
                expiryText.bind(RxProperty.of("购买期限"), RxActions.setText()),
                commissionText.bind(RxProperty.of("佣金（福币）"), RxActions.setText())

        ));

    }

}
