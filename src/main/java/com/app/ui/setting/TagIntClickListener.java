/*
 * Applies a tapped option whose tag is a Holder, storing its Integer key as limitCount and showing
 * its value text in limitText.
 */
package com.app.ui.setting;

import android.view.View;

import com.bm.callback.Holder;

class TagIntClickListener implements View.OnClickListener {
    final AppointmentPublishActivity activity;
    TagIntClickListener(AppointmentPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Holder holder = (Holder)view.getTag();
        // The tag must be a Holder whose key is an Integer and whose value is a CharSequence;
        // otherwise these casts throw.
        this.activity.limitCount = (Integer)holder.getKey();
        this.activity.limitText.setText((CharSequence) holder.getValue());
    }
}
