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
        this.activity.serviceType = (Integer)holder.getKey();
        this.activity.serviceTypeText.setText((CharSequence) holder.getValue());
        // serviceType is stored before the callback, so the callback and any reader of the field
        // already see the new value.
        this.activity.toggleExtraFields(this.activity.serviceType);
    }
}
