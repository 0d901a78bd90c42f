/*
 * Row holder that shows a commission record's patient name, purchase period and commission amount,
 * and passes row clicks, with the position and the item, to the adapter's listener.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.IVipCommissionModel;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class VipCommissionHolder extends BaseViewHolder implements View.OnClickListener {

    final VipCommissionAdapter owner;

    public RxView<TextView> nameText;
    public RxView<TextView> dateText;
    public RxView<TextView> amountText;

    public VipCommissionHolder(VipCommissionAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    @Override
    protected void bindViews(View itemView) {

        nameText = RxView.findById(itemView, R.id.patient_name_text_view);
        dateText = RxView.findById(itemView, R.id.date_text_view);
        amountText = RxView.findById(itemView, R.id.commission_text_view);

        itemView.setOnClickListener(this);

    }

    public void bind(IVipCommissionModel model) {

        // The three bindings share one composite subscription and are released as a unit.
        getSubscription().set(Subscriptions.from(

                nameText.bind(model.getPatientName(), RxActions.setText()),
                dateText.bind(model.getPurchasePeriod(), RxActions.setText()),
                amountText.bind(model.getCommission(), RxActions.setText()) // 福币

        ));

    }

    @Override
    public void onClick(View v) {
        // The position is looked up only when a listener exists, at the time of the click.
        if (owner.itemClickListener != null) {
            int position = getAdapterPosition();
            owner.itemClickListener.onItemClick(v, position, owner.getItem(position));
        }
    }

}
