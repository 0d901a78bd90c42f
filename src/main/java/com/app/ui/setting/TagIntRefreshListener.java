package com.app.ui.setting;

import android.view.View;

import com.bm.callback.Holder;

class TagIntRefreshListener implements View.OnClickListener {
    final AppointmentPublishActivity activity;
    TagIntRefreshListener(AppointmentPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Holder holder = (Holder)view.getTag();
        this.activity.payType = (Integer)holder.getKey();
        this.activity.rbTag.setText((CharSequence) holder.getValue());
        // payType is stored before the callback, so the callback and any reader of the field
        // already see the new value.
        this.activity.onPayTypeChanged(this.activity.payType);
    }
}
